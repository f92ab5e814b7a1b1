// Stand-in for the cn.hardy event bus, which no registry serves: an event, its tag and its data.
package cn.hardy.bus;

public class BusEvent {
    private final String tag;
    private final Object data;

    public BusEvent(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
