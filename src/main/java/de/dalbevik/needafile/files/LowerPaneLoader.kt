/*
 * Gates a lower-pane load on the model's transfer flag and routes the load's trust callback into
 * the model's prompt field.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.remote.NeedsTrustDecision

/**
 * Loads the lower pane's listing unless a transfer is running. A trust decision
 * the load asks for becomes the model's trust prompt.
 */
private object LowerPaneLoader {
    fun load(model: FileBrowserModel, lower: PaneState) {
        if (model.transferRunning) return
        // Each callback replaces whatever prompt the model held before.
        lower.load { decision -> applyTrustDecision(model, decision) }
    }

    /** Shows [decision] as the trust prompt of [model]. */
    fun applyTrustDecision(model: FileBrowserModel, decision: NeedsTrustDecision) {
        model.trustPrompt = decision
    }
}
