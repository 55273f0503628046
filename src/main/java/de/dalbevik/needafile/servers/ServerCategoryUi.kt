/*
 * Composables for managing server categories on the servers screen: a card for each category, the
 * bar for creating servers or categories, and the dialogs that change categories. The card and the
 * bar only call the callbacks they are given, so the caller decides what each action does. Often
 * that means setting a CategoryDialog value that it later passes to CategoryDialogs. The rename
 * and delete menu items call onToggle before their own callback. The move items are disabled at
 * the ends of the list: "up" at position 0, and "down" at size - 1, so with size 3 only positions
 * 0 and 1 can move down. CategoryDialogs writes the change to ServerCategoriesStore, and for a new
 * category also to RemoteServersStore and the config. It then calls onDone, and the caller is
 * expected to clear or refresh its state.
 */
package de.dalbevik.needafile.servers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.ConfirmDialog
import de.dalbevik.design.components.FloatingItemCard
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillBar
import de.dalbevik.design.components.TextInputDialog
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.settings.getConfig
import unnamed.ActionIcons
import unnamed.CategoryIcons
import unnamed.CreateIcons
import unnamed.EditIcons
import unnamed.IdCollections
import unnamed.SharedUi

/**
 * One server category as a [FloatingItemCard]: tapping toggles it open, the menu renames, moves or
 * deletes it. [count] is the number of servers in it.
 */
@Composable
fun CategoryCard(category: ServerCategory, count: Int, position: Int, size: Int, onRename: () -> Unit, onMove: (delta: Int) -> Unit, onDelete: () -> Unit, onToggle: () -> Unit, expanded: Boolean, modifier: Modifier = Modifier) = FloatingItemCard(category.name, pluralStringResource(R.plurals.server_category_summary, count, count), CardMenu(SharedUi.listOfItems(CardAction(label = stringResource(R.string.server_category_rename), icon = EditIcons.renameIcon(), onClick = {
    onToggle()
    onRename()
}), CardAction(label = stringResource(R.string.server_category_up), icon = SharedUi.moveUpIcon(), enabled = position > 0, onClick = { onMove(-1) }), CardAction(label = stringResource(R.string.server_category_down), icon = ActionIcons.moveDownIcon(), enabled = position < size - 1, onClick = { onMove(1) }), CardAction(label = stringResource(R.string.delete), icon = ActionIcons.deleteIcon(), onClick = {
    onToggle()
    onDelete()
}, destructive = true)
), emptyList()), false, onToggle, expanded, modifier) { Icon(Icons.Rounded.Folder, contentDescription = null) }

/**
 * The create bar of the servers screen: add a server or a new category.
 */
@Composable
fun serverCreateBar(onAddServer: () -> Unit, onAddCategory: () -> Unit): PillBar = PillBar(icon = CreateIcons.createNewIcon(), label = stringResource(R.string.create_new_title), groups = listOf(SharedUi.listOfItems(PillAction(icon = ActionIcons.addServerIcon(), contentDescription = stringResource(R.string.add_server), shortLabel = stringResource(R.string.server_short), onClick = onAddServer), PillAction(icon = CategoryIcons.newCategoryIcon(), contentDescription = stringResource(R.string.server_category_new), shortLabel = stringResource(R.string.server_category), onClick = onAddCategory)
)))

/**
 * Shows the create, rename or delete dialog for [dialog]; nothing when it is null. Each speaks to
 * [ServerCategoriesStore] and then calls [onDone].
 */
@Composable
fun CategoryDialogs(dialog: CategoryDialog?, onDismiss: () -> Unit, onDone: () -> Unit) {
    // The context is captured during composition because the onConfirm and validate lambdas run
    // later, outside composition, where LocalContext.current cannot be read. The store calls in
    // those lambdas use this captured value.
    val context = LocalContext.current
    // The message is resolved here because the validate lambdas are not composable and cannot call
    // stringResource. They return this text when the name is taken and null otherwise.
    val taken = stringResource(R.string.server_category_taken)
    // For New, the category is added first so that its id exists before a pending server is filed
    // into it and the config opens it. Rename also passes the category's own id to isTaken, unlike
    // New, and starts from the current name. Delete asks for confirmation with the category's name
    // in the question.
    when (dialog) {
        // With no dialog requested, the function returns before composing anything, so no dialog
        // is shown.
        null -> return
        is CategoryDialog.New -> TextInputDialog(title = stringResource(R.string.server_category_new), label = stringResource(R.string.server_category_name), value = "", confirmText = stringResource(R.string.server_category_create), onConfirm = {
            val category = ServerCategoriesStore.add(context, it)
            // File the server being added into the new category, then open that category.
            dialog.assignServerId?.let { RemoteServersStore.setCategory(context, IdCollections.of(it), category.id) }
            getConfig(context).openServerCategory = category.id
            onDone()
        }, onDismiss = onDismiss, validate = { if (ServerCategoriesStore.isTaken(context, it)) taken else null }, icon = CategoryIcons.newCategoryIcon()
    )
        is CategoryDialog.Rename -> TextInputDialog(title = stringResource(R.string.server_category_rename_title), label = stringResource(R.string.server_category_name), value = dialog.category.name, confirmText = stringResource(R.string.server_category_rename), onConfirm = {
            ServerCategoriesStore.rename(context, dialog.category.id, it)
            onDone()
        }, onDismiss = onDismiss, validate = { if (ServerCategoriesStore.isTaken(context, it, dialog.category.id)) taken else null }, icon = EditIcons.renameIcon()
    )
        is CategoryDialog.Delete -> ConfirmDialog(title = stringResource(R.string.server_category_delete_title), text = stringResource(R.string.server_category_delete_question, dialog.category.name), confirmText = stringResource(R.string.delete), onConfirm = {
            ServerCategoriesStore.delete(context, dialog.category.id)
            onDone()
        }, onDismiss = onDismiss, destructive = true, icon = ActionIcons.deleteIcon()
    )
    }
}
