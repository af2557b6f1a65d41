/*
 * Reports permission lists as raw ArrayLists, so their element types are not checked.
 */
package permissions;

import java.util.ArrayList;

public interface PermissionCallback {
    void onPermissionsNeeded(ArrayList needPermissions);

    void onPermissionsResult(ArrayList deniedPermissions, ArrayList grantedPermissions, ArrayList needPermissions);
}
