/*
 * Routes a request to verify or set up a protection through a per-activity Compose state, which a
 * sheet shows and clears again. withProtection and setUpProtection write the request into a weakly
 * keyed map, and SecurityRequestHost reads the same state to open the sheet. The sheet only
 * appears while SecurityRequestHost is composed for that activity. LockEntry holds the PIN,
 * pattern and fingerprint input for both modes, and AppLockScreen reuses it to unlock the AppLock
 * session. Failed checks count towards a lockout, during which the inputs stay disabled.
 */
package de.dalbevik.needafile.security

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.SegmentedRow
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.designBackground
import de.dalbevik.needafile.R
import de.dalbevik.needafile.system.LauncherIcon
import java.util.WeakHashMap
import kotlinx.coroutines.delay

/**
 * Used both as the time an error stays visible and as the interval for polling the remaining
 * lockout.
 */
private const val ERROR_DISPLAY_MS = 1000L
/**
 * The PIN pad ignores any digit beyond this length.
 */
private const val MAX_PIN_LENGTH = 10
/**
 * Both minimums are checked only for the first entry while setting up; when verifying, a shorter
 * entry is still compared against the sealed secret.
 */
private const val MINIMUM_PATTERN_DOTS = 4
private const val MINIMUM_PIN_LENGTH = 4

/**
 * Shows the pending security request of the activity: a sheet to verify an existing protection
 * or one to set up a new protection.
 */
@Composable
fun SecurityRequestHost() {
    val activity = LocalActivity.current ?: return
    // This is the same state instance that setUpProtection and withProtection write, so reading
    // its value below recomposes the host whenever a request arrives or is cleared.
    val pendingRequest = remember(activity) { securityRequest(activity) }
    val request = pendingRequest.value ?: return
    // Clearing the request closes the sheet.
    val close = { pendingRequest.value = null }
    when (request) {
        is SecurityRequest.Verify -> {
            // The protection is looked up again here, once per request, so a protection removed
            // after the request was made is noticed.
            val protection = remember(request) { Protections.get(activity, request.kind) }
            // No protection is set any more, so the task runs right away.
            if (protection == null) {
                // Closing and running the task happen in an effect, which keeps the state write
                // and the callback out of composition.
                LaunchedEffect(request) {
                    close()
                    request.onSuccess()
                }
                return
            }
            OptionsSheet(onDismiss = close, skipPartiallyExpanded = true) {
                Column(Modifier.verticalScrollWithBar()) {
                    // The sealed value puts LockEntry into verify mode.
                    LockEntry(protection.type, protection.sealed) {
                        // Closing first matters: if the task itself posts a new request, clearing
                        // afterwards would wipe that new request.
                        close()
                        request.onSuccess()
                    }
                }
            }
        }
        is SecurityRequest.SetUp -> {
            // Biometrics are only left out when the device cannot offer them at all.
            val available = remember {
                // A fingerprint that is available but not yet enrolled is still offered; LockEntry
                // then shows the way to the system settings.
                LockType.entries.filter {
                    it != LockType.BIOMETRIC ||
                        Protections.biometricState(activity) != BiometricState.UNAVAILABLE
                }
            }
            // PIN is the preselected type.
            var type by remember { mutableStateOf(LockType.PIN) }
            OptionsSheet(
                onDismiss = close,
                title = stringResource(R.string.protection_set_up),
                skipPartiallyExpanded = true,
            ) {
                Box(Modifier.padding(horizontal = 16.dp)) {
                    // Picking a segment changes type, which re-creates the entry below.
                    SegmentedRow(
                        RowPosition.SINGLE,
                        null,
                        available,
                        type,
                        { stringResource(it.label) },
                        { type = it },
                    )
                }
                Column(Modifier.verticalScrollWithBar()) {
                    // A new lock type starts with a fresh entry.
                    key(type) {
                        // A null sealed value means set-up mode, and onDone receives the newly
                        // sealed protection.
                        LockEntry(type, null) { protection ->
                            close()
                            request.onDone(protection)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A full-screen lock shown over the content. It unlocks the [AppLock] session once the right
 * protection is entered; back leaves the app instead.
 */
@Composable
fun AppLockScreen() {
    val activity = LocalActivity.current ?: return
    // The protection is read once per composition of this screen.
    val protection = remember { Protections.get(activity, ProtectionKind.APP) }

    // The protection was removed, so there is nothing to unlock with.
    if (protection == null) {
        // Unlocks at once rather than leaving the user facing a lock that cannot be opened.
        LaunchedEffect(Unit) { AppLock.INSTANCE.unlock() }
        return
    }

    BackHandler {
        // finishAffinity closes this activity and the ones below it in its task, so back cannot
        // reach the locked content.
        activity.finishAffinity()
    }

    val icon = remember { LauncherIcon.resolve(activity) }
    Surface(
        modifier = Modifier.fillMaxSize().designBackground(LocalDesignColors.current),
        color = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .verticalScrollWithBar()
                .padding(top = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The launcher foreground is drawn larger than its box, as on the home screen.
            Image(
                painter = painterResource(icon.foreground),
                contentDescription = null,
                modifier = Modifier.size(72.dp).wrapContentSize(unbounded = true).requiredSize(116.dp),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.app_locked, stringResource(R.string.brand_name)),
                style = MaterialTheme.typography.headlineSmall,
            )
            // Only a successful check calls this, and the returned protection is not needed here.
            LockEntry(protection.type, protection.sealed) { AppLock.INSTANCE.unlock() }
        }
    }
}

/**
 * The interactive part of a protection: verifies the [sealed] one, or sets up a new one of
 * [type] when [sealed] is null.
 */
@Composable
private fun LockEntry(type: LockType, sealed: String?, onDone: (Protection) -> Unit) {
    val activity = LocalActivity.current ?: return
    // With no sealed secret the entry sets up a new protection; otherwise it checks against the
    // sealed one.
    val isSetUp = sealed == null

    var biometrics by remember { mutableStateOf(Protections.biometricState(activity)) }
    if (type == LockType.BIOMETRIC) {
        // Re-read on every resume, so enabling the fingerprint in the system settings and coming
        // back switches the input right away.
        LifecycleResumeEffect(Unit) {
            // The key stays Unit, because a change of type already recreates this entry through
            // key(type) in the set-up sheet.
            biometrics = Protections.biometricState(activity)
            onPauseOrDispose {}
        }
    }

    // The fingerprint prompt asks to authenticate only when the state is READY; in every other
    // state it says the fingerprint is not set up.
    val prompt = stringResource(
        when (type) {
            LockType.PIN -> R.string.enter_pin
            LockType.PATTERN -> R.string.insert_pattern
            LockType.BIOMETRIC ->
                if (biometrics == BiometricState.READY) R.string.authenticate else R.string.fingerprint_not_set_up
        },
    )
    // A non-null message replaces the prompt until the error effect clears it.
    var message by remember { mutableStateOf<String?>(null) }
    var isError by remember { mutableStateOf(false) }
    // Holds the first entry during set-up until the repeat is compared with it.
    var firstSecret by remember { mutableStateOf<String?>(null) }
    var pin by remember { mutableStateOf("") }
    // Changing it resets the pattern pad.
    var patternKey by remember { mutableIntStateOf(0) }
    // Marks the pattern pad as wrong, which also disables it until the error effect resets it.
    var patternWrong by remember { mutableStateOf(false) }
    // Set-up starts with no lockout and never gains one, since only the verify path calls
    // registerFailure.
    var lockout by remember { mutableIntStateOf(if (isSetUp) 0 else Protections.remainingLockout(activity)) }

    fun authenticate() {
        // Only a verified fingerprint counts as a success for the lockout bookkeeping; no secret
        // is sealed for a biometric protection.
        authenticateBiometric(activity) {
            if (!isSetUp) Protections.registerSuccess(activity)
            onDone(Protection(LockType.BIOMETRIC, ""))
        }
    }

    fun fail(text: String) {
        message = text
        isError = true
        // The pattern pad also shows its wrong state; the error effect then resets it through
        // patternKey.
        if (type == LockType.PATTERN) patternWrong = true
    }

    /** Handles an entered [secret]: first and repeated entry when setting up, a check otherwise. */
    fun entered(secret: String, isValid: Boolean, tooShort: String, repeat: String, wrong: String) {
        // Example for set-up: PIN 12 gives the too-short message, 1234 is stored with the repeat
        // prompt, and then 1234 finishes while 1235 clears the stored entry and starts over from
        // the first entry.
        if (isSetUp && firstSecret == null && !isValid) {
            fail(tooShort)
            return
        }
        if (isSetUp && firstSecret == null) {
            firstSecret = secret
            message = repeat
            if (type == LockType.PATTERN) {
                // Bumping the key clears the drawn dots for the repeat; a PIN needs no reset
                // because the pad has already emptied it.
                patternKey++
                return
            }
        } else {
            if (isSetUp && secret == firstSecret) {
                onDone(Protection(type, Protections.seal(secret)))
                return
            }
            if (isSetUp) {
                firstSecret = null
                fail(wrong)
                return
            }
            // Verify path: a match resets the failure count and hands back the unchanged sealed
            // protection.
            if (sealed != null && Protections.matches(secret, sealed)) {
                Protections.registerSuccess(activity)
                onDone(Protection(type, sealed))
                return
            }
            // registerFailure returns the remaining lockout; zero means the attempt was only
            // wrong, not yet locked out.
            lockout = Protections.registerFailure(activity)
            if (lockout == 0) {
                fail(wrong)
                return
            }
            if (type == LockType.PATTERN) {
                // During a lockout the status text shows the lockout instead of an error message,
                // but the pattern still resets after the delay.
                patternWrong = true
            }
        }
    }

    // Keyed on whether a lockout exists, so it starts once one begins and keeps polling until
    // remainingLockout reports zero, not restarting on each tick.
    LaunchedEffect(lockout > 0) {
        while (lockout > 0) {
            delay(ERROR_DISPLAY_MS)
            lockout = Protections.remainingLockout(activity)
        }
    }

    // An error is shown for a moment, then the entry is ready again.
    LaunchedEffect(isError, patternWrong) {
        // Runs when an error or wrong pattern appears; when both are clear there is nothing to
        // reset.
        if (!isError && !patternWrong) return@LaunchedEffect
        delay(ERROR_DISPLAY_MS)
        if (patternWrong) {
            patternWrong = false
            patternKey++
        }
        isError = false
        // During set-up, a held first entry keeps its repeat message; any other message gives way
        // to the prompt.
        message = if (isSetUp && firstSecret != null) message else null
    }

    // Verifying with the fingerprint asks for it right away.
    if (type == LockType.BIOMETRIC && !isSetUp) {
        // Keyed on the biometric state, so the system prompt opens on first display and again when
        // a resume finds the fingerprint newly READY.
        LaunchedEffect(biometrics) {
            if (biometrics == BiometricState.READY) authenticate()
        }
    }

    // The lockout has priority over any message, and a message has priority over the prompt.
    val status = if (lockout > 0) {
        pluralStringResource(R.plurals.too_many_incorrect_attempts, lockout, lockout)
    } else {
        message ?: prompt
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = status,
            modifier = Modifier.heightIn(min = 48.dp),
            color = if (isError || lockout > 0) MaterialTheme.colorScheme.error else Color.Unspecified,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        when (type) {
            LockType.PIN -> PinPad(
                pin,
                { digit -> if (pin.length < MAX_PIN_LENGTH) pin += digit },
                { pin = pin.dropLast(1) },
                {
                    // The pad is emptied before the check, so the next entry always starts blank
                    // whatever the outcome.
                    val secret = pin
                    pin = ""
                    entered(
                        secret,
                        secret.length >= MINIMUM_PIN_LENGTH,
                        activity.getString(R.string.pin_must_be_4_digits_long),
                        activity.getString(R.string.repeat_pin),
                        activity.getString(R.string.wrong_pin),
                    )
                },
                lockout == 0,
            )

            LockType.PATTERN -> PatternPad(
                { dots ->
                    entered(
                        dots.joinToString(""),
                        dots.size >= MINIMUM_PATTERN_DOTS,
                        activity.getString(R.string.pattern_too_short),
                        activity.getString(R.string.repeat_pattern),
                        activity.getString(R.string.wrong_pattern),
                    )
                },
                patternKey,
                patternWrong,
                lockout == 0 && !patternWrong,
            )

            LockType.BIOMETRIC -> if (biometrics == BiometricState.READY) {
                Icon(
                    imageVector = Icons.Default.Fingerprint,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                // Lets the user reopen the system prompt after dismissing it.
                Button(onClick = ::authenticate) {
                    Text(stringResource(R.string.authenticate))
                }
            } else {
                Icon(
                    imageVector = Icons.Default.Fingerprint,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    text = stringResource(R.string.fingerprint_not_set_up_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Returning from the settings triggers the resume effect, which re-reads the
                // state.
                Button(onClick = activity::openFingerprintSetup) {
                    Text(stringResource(R.string.open_settings))
                }
            }
        }
    }
}

/** Shows the system fingerprint prompt and calls [onSuccess] once it succeeds. */
private fun authenticateBiometric(activity: Activity, onSuccess: () -> Unit) {
    val prompt = BiometricPrompt.Builder(activity)
        .setTitle(activity.getString(R.string.authenticate))
        .setNegativeButton(activity.getString(R.string.cancel), activity.mainExecutor) { _, _ -> }
        // BIOMETRIC_WEAK
        .setAllowedAuthenticators(255)
        .build()
    // Only success is handled, so errors and cancellation leave the entry as it was; the main
    // executor runs onSuccess on the UI thread, where Compose state may be written.
    prompt.authenticate(
        CancellationSignal(),
        activity.mainExecutor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }
        },
    )
}

/** Opens the fingerprint enrollment, or the security settings where that is not available. */
private fun Activity.openFingerprintSetup() {
    // Asks the system to enroll a biometric that meets the same authenticator level as the prompt.
    val intent = Intent("android.settings.BIOMETRIC_ENROLL")
        .putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 255)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            // Falls back to the general security settings; if even that cannot start, the button
            // does nothing.
            startActivity(Intent("android.settings.SECURITY_SETTINGS"))
        } catch (e: Throwable) {
        }
    }
}

/** The pending security request of each activity. */
private val requests = WeakHashMap<Activity, MutableState<SecurityRequest?>>()

/**
 * The state is created on first use, so callers and the host share one instance per activity.
 */
private fun securityRequest(activity: Activity): MutableState<SecurityRequest?> =
    requests.getOrPut(activity) { mutableStateOf(null) }

/** Asks the user to set up a new protection; [onDone] receives it. */
fun setUpProtection(activity: Activity, onDone: (Protection) -> Unit) {
    // The request appears only if SecurityRequestHost is composed for this activity.
    securityRequest(activity).value = SecurityRequest.SetUp(onDone)
}

/**
 * Runs [onSuccess] only after the user has proven the [kind] protection. When the user has
 * set none, the task runs immediately.
 */
fun withProtection(activity: Activity, kind: ProtectionKind, onSuccess: () -> Unit) {
    // With no protection set, onSuccess runs synchronously on the caller's thread and no sheet is
    // shown.
    if (Protections.get(activity, kind) == null) onSuccess() else securityRequest(activity).value = SecurityRequest.Verify(kind, onSuccess)
}
