/*
 * Button handler for one permission tip dialog, holding the manager, the tip and its list index so
 * the click can update that entry and continue the chain.
 */
package com.eltator.gamesdk.manager;

import android.content.DialogInterface;

class PermissionTipClickListener
        implements DialogInterface.OnClickListener {
    final PermissionDataManager manager;
    final PermissionDataManager.PermissionTips permissionTips;
    final int index;

    PermissionTipClickListener(PermissionDataManager manager, PermissionDataManager.PermissionTips permissionTips, int index) {
        this.manager = manager;
        this.permissionTips = permissionTips;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A required permission's tip ends the whole process on click; an optional one is marked
        // not to repeat, and the next tip is shown.
        if (permissionTips.isMust) {
            System.exit(0);
        } else {
            // Goes through the stored index into the manager's list, which holds the same object
            // as permissionTips, so the next showNextTip scan skips it.
            PermissionDataManager.getTips(manager).get(index).isRepeat = false;
            PermissionDataManager.showNextTip(manager);
        }
    }
}
