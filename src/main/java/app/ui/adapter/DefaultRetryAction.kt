/*
 * A do-nothing retry action, used as setEmptyView's default lambda.
 */
package app.ui.adapter

object DefaultRetryAction : () -> Unit {
    override fun invoke() {
    }

}
