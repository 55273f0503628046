/* Kotlin faces of HostKeyExceptionKt's findTrustDecision, in the two forms its callers use. */
@file:JvmName("TrustDecisions")

package de.dalbevik.needafile.remote

fun findTrustDecision(error: Throwable): NeedsTrustDecision? = HostKeyExceptionKt.findTrustDecision(error)

@JvmName("findTrustDecisionOf")
fun Throwable.findTrustDecision(): NeedsTrustDecision? = HostKeyExceptionKt.findTrustDecision(this)
