// Stands in for Material's bottom sheet drag handle (added in Material 1.8; this build serves
// 1.2.1). Its accessibility action expands or collapses the sheet; the stand-in has no sheet, so the
// action is not performed.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetDragHandleView {
    public static boolean a(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        return false;
    }
}
