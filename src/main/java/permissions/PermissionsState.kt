/*
 * Holds three lists built from permission entries. The list constructor keeps the entries as
 * expired, and for each index adds a PermissionGroup of that entry's group items to granted and
 * its status state to declined, so all three share length and order. The other constructor takes
 * three lists as given.
 */
package permissions

import model.PermissionEntry

internal class PermissionsState {
    val granted: MutableList<Any?>
    val declined: MutableList<Any?>
    val expired: List<Any?>

    constructor(permissions: List<PermissionEntry>) {
        expired = permissions
        granted = ArrayList(permissions.size)
        declined = ArrayList(permissions.size)
        for (i in permissions.indices) {
            val group = permissions[i].group
            granted.add(PermissionGroup(group.items))
            declined.add(permissions[i].status.state())
        }
    }

    constructor(grantedPermissions: ArrayList<Any?>,
                declinedPermissions: ArrayList<Any?>,
                expiredPermissions: ArrayList<Any?>) {
        granted = grantedPermissions
        declined = declinedPermissions
        expired = expiredPermissions
    }
}
