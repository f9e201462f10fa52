/*
 * Replaces the selection, plus up to offset characters before it, with text.
 */
package com.welrenor.x.spedit

import android.text.Editable
import android.text.Selection

fun replaceSelection(
        editable: Editable,
        text: CharSequence,
        offset: Int
) {
    val end = Selection.getSelectionEnd(editable)
    val start = Selection.getSelectionStart(editable)
    var selectionStart = start
    var selectionEnd = end
    // Swapped so selectionStart holds the larger index; e.g. start 2, end 5, offset 3 replaces
    // 0..5.
    if (selectionStart < selectionEnd) {
        val temp = selectionStart
        selectionStart = selectionEnd
        selectionEnd = temp
    }
    if (selectionEnd < offset) {
        editable.replace(0, selectionStart, text)
    } else {
        editable.replace(selectionEnd - offset, selectionStart, text)
    }
}
