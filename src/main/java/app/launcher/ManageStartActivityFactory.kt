/*
 * Each create call returns a new ManageStartActivity instance.
 */
package app.launcher

import com.itxca.msa.ManageStartActivity

object ManageStartActivityFactory {
    fun create(): ManageStartActivity = ManageStartActivity()
}
