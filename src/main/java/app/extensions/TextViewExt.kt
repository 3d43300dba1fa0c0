package app.extensions

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

fun EditText.clearText() {
    this.setText("")
}

fun EditText.trimmedText(): String {
    return text.toString().trim()
}

fun EditText.setPasswordVisible(value: Boolean) {
    transformationMethod = if (value) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Moves the cursor back to the end after the visibility mode changes.
    setSelection(text.length)
}

/**
 * Leaves the text alone when it already equals value, so a TextWatcher that feeds state which
 * sets the text back does not loop or move the cursor.
 */
fun EditText.setTextAndSelect(value: String) {
    if (text.toString() == value) return
    setText(value)
    // Places the cursor after the new text.
    setSelection(value.length)
}
