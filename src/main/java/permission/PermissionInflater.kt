package permission

import android.view.LayoutInflater
import app.binding.PermissionPromptBinding

/**
 * Binding factory of the permission screen; it inflates the layout with no parent view.
 */
class PermissionInflater private constructor() : (LayoutInflater) -> PermissionPromptBinding {

    override fun invoke(inflater: LayoutInflater): PermissionPromptBinding {
        return PermissionPromptBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val instance = PermissionInflater()
    }
}
