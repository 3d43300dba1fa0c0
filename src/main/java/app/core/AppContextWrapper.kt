/*
 * Wraps a Context without overriding anything, so calls reach the base context.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper

class AppContextWrapper(base: Context) : ContextWrapper(base)
