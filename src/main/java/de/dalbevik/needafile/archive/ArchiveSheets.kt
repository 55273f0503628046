/*
 * The archive sheets, written from their callers: CompressSheet (FileDialogHost's Compress dialog)
 * collects the name and options of a new archive and hands a CompressRequest on; the options are kept
 * in the compress.* settings for the next time. ArchivePasswordPrompt (the file browser's and the
 * open-archive screen's unlock request) asks for an archive's password and says when the last one
 * was wrong.
 */
package de.dalbevik.needafile.archive

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.ContentRow
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.SegmentedRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.SwitchRow
import de.dalbevik.design.components.row
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.isAValidFilename
import de.dalbevik.needafile.core.parentPath
import de.dalbevik.needafile.settings.SettingKeys
import de.dalbevik.needafile.settings.config
import unnamed.u8
import java.io.File

/** Asks for the password of the archive at [path]; [isWrong] says that the last one was refused. */
@Composable
fun ArchivePasswordPrompt(path: String, isWrong: Boolean, onPassword: (String) -> Unit, onCancel: () -> Unit) {
    // A new request (another archive, or a refused password) starts with an empty field.
    val password = remember(path, isWrong) { mutableStateOf("") }
    // The confirm action is rebuilt only when the callback or the password state changes. A new
    // request makes a new state on the line above, so the action always reads the field that is on
    // screen. The same action serves the OK button and the keyboard's Done key.
    val onConfirm = remember(onPassword, password) { ArchivePasswordPromptConfirm(onPassword, password) }
    // confirmEnabled only greys out OK. The Done key in PasswordField still calls onConfirm with
    // an empty field.
    ContentDialog(
        title = stringResource(R.string.archive_enter_password),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = onConfirm,
        onDismiss = onCancel,
        confirmEnabled = password.value.isNotEmpty(),
        icon = Icons.Outlined.Lock,
    ) {
        // Only the last path segment is shown, so "/sdcard/Docs/old.7z" reads "old.7z".
        Text(File(path).name)
        // A non-null text both colours the field as an error and appears below it.
        PasswordField(password, if (isWrong) stringResource(R.string.archive_wrong_password) else null, onConfirm)
    }
}

/** Hands the typed password on; an empty one is not an answer. */
internal fun confirm(onPassword: (String) -> Unit, passwordDelegate: MutableState<String>) {
    // Reads the state when called, so the answer is whatever is typed at that moment; with an
    // empty field onPassword is not called at all.
    if (passwordDelegate.value.isNotEmpty()) onPassword(passwordDelegate.value)
}

/**
 * Shared by the password prompt and the compress sheet: masked, single line, and Done runs onDone.
 * onDone is not gated by any enabled flag, so each caller's own check must stop an incomplete
 * answer.
 */
@Composable
private fun PasswordField(password: MutableState<String>, error: String?, onDone: () -> Unit) = OutlinedTextField(
    value = password.value,
    onValueChange = { password.value = it },
    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
    label = { Text(stringResource(R.string.password)) },
    supportingText = error?.let { { Text(it) } },
    isError = error != null,
    visualTransformation = PasswordVisualTransformation(),
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(onDone = { onDone() }),
    singleLine = true,
)

/**
 * Packs [items] into a new archive beside them. Zip offers AES key sizes and parts, 7z hidden names
 * and a solid archive; the password itself is never kept.
 */
@Composable
fun CompressSheet(items: List<FileEntry>, onDismiss: () -> Unit, onCompress: (CompressRequest) -> Unit) {
    // The sheet reads the stored options once, through remember. Changes stay in memory until
    // compress() saves them, so Cancel discards them.
    val context = LocalContext.current
    val prefs = context.config.prefs
    var options by remember { mutableStateOf(loadCompressOptions(prefs)) }
    // The typed password lives only in this state. saveCompressOptions writes no password, so each
    // new sheet starts with an empty field.
    val name = remember { mutableStateOf(defaultArchiveName(items)) }
    val password = remember { mutableStateOf("") }
    // The format decides the extension, the suffix shown in the name field and which option rows
    // appear.
    val isZip = options.format == ArchiveKind.ZIP
    // The name is checked after trimming, so "  photos " is accepted as "photos". A protected
    // archive also needs a non-empty password.
    val canCompress = name.value.isNotBlank() && name.value.trim().isAValidFilename() &&
        (!options.isProtected || password.value.isNotEmpty())

    // Called by the Compress button and by Done in the password field. Done is not gated by
    // canCompress, so the guard below is what stops an incomplete request there.
    fun compress() {
        if (!canCompress) return
        // Options are saved only when an archive is actually requested.
        saveCompressOptions(prefs, options)
        // The new archive goes into the folder of the first item. items must not be empty, because
        // first() throws on an empty list.
        val folder = items.first().path.parentPath
        val extension = if (isZip) ".zip" else ".7z"
        // The sheet is closed before the request is handed on.
        onDismiss()
        // Options that do not fit the format are cleared here, whatever was stored. For 7z with
        // isSplit on, partSize is null. For zip, encryptFileNames is false. An unprotected archive
        // gets no password even if one was typed. Example: folder "/sdcard/Docs", name " notes ",
        // zip gives "/sdcard/Docs/notes.zip".
        onCompress(
            CompressRequest(
                destination = "$folder/${name.value.trim()}$extension",
                format = options.format,
                password = password.value.takeIf { options.isProtected },
                encryptFileNames = !isZip && options.isProtected && options.encryptFileNames,
                strength = options.strength,
                aesKeyStrength = options.aesKeyStrength,
                partSize = options.partSize.takeIf { isZip && options.isSplit },
                solid = !isZip && options.isSolid,
            ),
        )
    }

    OptionsSheet(onDismiss, stringResource(R.string.compress), true) {
        Column(Modifier.verticalScrollWithBar()) {
            // The header counts the selected items through a plural resource, passing the count
            // both to pick the form and as the argument.
            SettingsGroup(header = pluralStringResource(R.plurals.selected_items, items.size, items.size)) {
                row { position ->
                    ContentRow(position, null) {
                        OutlinedTextField(
                            value = name.value,
                            onValueChange = { name.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(stringResource(R.string.name)) },
                            suffix = { Text(if (isZip) ".zip" else ".7z") },
                            singleLine = true,
                        )
                    }
                }
                // Switching the format keeps every other option. Only the visible rows and the
                // extension change.
                row { position ->
                    SegmentedRow(position, stringResource(R.string.archive_format), COMPRESS_FORMATS, options.format,
                        { if (it == ArchiveKind.ZIP) "ZIP" else "7Z" }, { options = options.copy(format = it) })
                }
                // Each strength is labelled by its own label resource, in the order of STRENGTHS.
                row { position ->
                    SegmentedRow(position, stringResource(R.string.compress_strength), STRENGTHS, options.strength,
                        { stringResource(it.label) }, { options = options.copy(strength = it) })
                }
            }
            SettingsGroup(header = stringResource(R.string.archive_protection)) {
                row { position ->
                    SwitchRow(position, stringResource(R.string.compress_password), options.isProtected,
                        { options = options.copy(isProtected = it) }, stringResource(R.string.compress_password_summary))
                }
                // The password state sits outside this condition, so a typed password survives
                // switching protection off and on again.
                if (options.isProtected) {
                    row { position -> ContentRow(position, null) { PasswordField(password, null, ::compress) } }
                    if (isZip) {
                        // The label is keyLength times 8, so a key size whose keyLength is 32
                        // reads "AES-256".
                        row { position ->
                            SegmentedRow(position, stringResource(R.string.compress_key_size), AES_KEY_SIZES, options.aesKeyStrength,
                                { "AES-${it.keyLength * 8}" }, { options = options.copy(aesKeyStrength = it) })
                        }
                    } else {
                        row { position ->
                            SwitchRow(position, stringResource(R.string.compress_hide_names), options.encryptFileNames,
                                { options = options.copy(encryptFileNames = it) }, stringResource(R.string.compress_hide_names_summary))
                        }
                    }
                }
            }
            // The last group has no header. Zip shows splitting and part sizes, while 7z shows the
            // solid switch.
            SettingsGroup(header = null) {
                if (isZip) {
                    row { position ->
                        SwitchRow(position, stringResource(R.string.compress_split), options.isSplit,
                            { options = options.copy(isSplit = it) }, stringResource(R.string.compress_split_summary))
                    }
                    if (options.isSplit) {
                        // The part sizes come from ZIP_PART_SIZES, labelled with formatSize.
                        row { position ->
                            SegmentedRow(position, null, ZIP_PART_SIZES, options.partSize,
                                { formatSize(it) }, { options = options.copy(partSize = it) })
                        }
                    }
                } else {
                    row { position ->
                        SwitchRow(position, stringResource(R.string.compress_solid), options.isSolid,
                            { options = options.copy(isSolid = it) }, stringResource(R.string.compress_solid_summary))
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
                Button(onClick = ::compress, enabled = canCompress) { Text(stringResource(R.string.compress)) }
            }
        }
    }
}

/**
 * Only these two formats are offered, in this order. loadCompressOptions also accepts only their
 * names as a stored format.
 */
private val COMPRESS_FORMATS = listOf(ArchiveKind.ZIP, ArchiveKind.SEVEN_ZIP)

/**
 * Every strength, in declaration order, is both a segment and a valid stored name.
 */
private val STRENGTHS = CompressionStrength.values().toList()

/**
 * These three sizes are the choices offered and the only names a stored key size may have.
 */
private val AES_KEY_SIZES = listOf(u8.KEY_STRENGTH_128, u8.KEY_STRENGTH_192, u8.KEY_STRENGTH_256)

/** One entry gives its own name (without extension), several the name of their folder. */
private fun defaultArchiveName(items: List<FileEntry>): String {
    // With several items the archive takes the parent folder's name, so two files in /sdcard/Trips
    // give "Trips". With no items first() throws.
    val single = items.singleOrNull() ?: return File(items.first().path.parentPath).name
    // A folder keeps its whole name. A file drops only its last extension, so "report.final.pdf"
    // gives "report.final" and "notes" stays "notes". ".bashrc" would become empty, so ifEmpty
    // keeps ".bashrc".
    return if (single.isDirectory) single.name else single.name.substringBeforeLast('.').ifEmpty { single.name }
}

/** The options of the last archive made, each falling back to [CompressOptions]' own default. */
private fun loadCompressOptions(prefs: SharedPreferences): CompressOptions {
    // Each field falls back on its own default, so one bad stored value spoils only that field.
    val defaults = CompressOptions()
    // Matches the stored string against the names in entries. A missing key, or a name not in the
    // list, gives fallback: a stored "SEVEN_ZIP" gives SEVEN_ZIP, and an unknown name gives the
    // default.
    fun <T : Enum<T>> choice(key: String, entries: List<T>, fallback: T) =
        entries.firstOrNull { it.name == prefs.getString(key, null) } ?: fallback
    // A stored part size is kept only if ZIP_PART_SIZES still offers it; otherwise the default
    // size is used.
    return CompressOptions(
        format = choice(SettingKeys.COMPRESS_FORMAT, COMPRESS_FORMATS, defaults.format),
        isProtected = prefs.getBoolean(SettingKeys.COMPRESS_PROTECTED, defaults.isProtected),
        encryptFileNames = prefs.getBoolean(SettingKeys.COMPRESS_HIDE_NAMES, defaults.encryptFileNames),
        strength = choice(SettingKeys.COMPRESS_STRENGTH, STRENGTHS, defaults.strength),
        aesKeyStrength = choice(SettingKeys.COMPRESS_KEY_SIZE, AES_KEY_SIZES, defaults.aesKeyStrength),
        isSplit = prefs.getBoolean(SettingKeys.COMPRESS_SPLIT, defaults.isSplit),
        partSize = prefs.getLong(SettingKeys.COMPRESS_PART_SIZE, defaults.partSize).takeIf { it in ZIP_PART_SIZES } ?: defaults.partSize,
        isSolid = prefs.getBoolean(SettingKeys.COMPRESS_SOLID, defaults.isSolid),
    )
}

/**
 * Every field is written, including those the chosen format ignores, so switching formats next
 * time restores their last values. apply() updates the preferences in memory at once and writes to
 * disk in the background.
 */
private fun saveCompressOptions(prefs: SharedPreferences, options: CompressOptions) {
    prefs.edit()
        .putString(SettingKeys.COMPRESS_FORMAT, options.format.name)
        .putBoolean(SettingKeys.COMPRESS_PROTECTED, options.isProtected)
        .putBoolean(SettingKeys.COMPRESS_HIDE_NAMES, options.encryptFileNames)
        .putString(SettingKeys.COMPRESS_STRENGTH, options.strength.name)
        .putString(SettingKeys.COMPRESS_KEY_SIZE, options.aesKeyStrength.name)
        .putBoolean(SettingKeys.COMPRESS_SPLIT, options.isSplit)
        .putLong(SettingKeys.COMPRESS_PART_SIZE, options.partSize)
        .putBoolean(SettingKeys.COMPRESS_SOLID, options.isSolid)
        .apply()
}
