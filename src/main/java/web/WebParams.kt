package web

import app.util.UserManager

object WebParams {
    /** The token query of the H5 pages, as UserManager.urlSuffix(). */
    val urlSuffix: String get() = UserManager.urlSuffix()
}
