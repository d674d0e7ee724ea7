/*
 * Dependency-injection interface exposing the context, storage, Referrer, ReferrerCapturer and
 * ReferrerLifecycle; ReferrerCapturerProvider reads the context, storage and lifecycle from it.
 */
package ir.dorravo.referrer.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.ReferrerCapturer
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal interface ReferrerComponent {
    fun context(): Context
    fun metrixStorage(): MetrixStorage
    fun referrer(): Referrer
    fun referrerCapturer(): ReferrerCapturer
    fun referrerLifecycle(): ReferrerLifecycle
}
