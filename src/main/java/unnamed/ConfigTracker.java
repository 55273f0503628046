/*
 * Keeps a configuration resolved from two color sources and turns each difference between
 * successive resolutions into a bit in an observable flags state. It also marks when a rebind is
 * needed. A rendering Strategy is chosen lazily from config.enabled and hardware acceleration, so
 * selectStrategy sees whatever the last updateConfig resolved. disposeStrategy releases an active
 * strategy but leaves it assigned.
 */
package unnamed;

import android.content.Context;

public final class ConfigTracker {

    public boolean active;
    public OwnerBinding owner;
    public boolean strategyDirty;
    public boolean needsRebind;
    public final IntQueue queue;
    public final MutableState flagsState;
    public ResolvedConfig config;
    public Strategy strategy;
    public ColorSource primarySource;
    public ColorSource secondarySource;
    public ModeHolder mode;

    /**
     * The tracker starts dirty so that the first selectStrategy call makes a choice. Both sources
     * start empty and the flags start at 0.
     */
    public ConfigTracker() {
        EmptyInput empty = EmptyInput.INSTANCE;
        this.strategyDirty = true;
        this.queue = new IntQueue(50);
        this.flagsState = StateFactory.mutableState(new ConfigFlags(0));
        this.config = ConfigFactory.resolve(empty, empty);
        this.strategy = new DefaultStrategy(this);
        this.primarySource = empty;
        this.secondarySource = empty;
        this.mode = ModeDefaults.DEFAULT;
    }

    /**
     * Nothing happens unless the tracker is active. Only this method resets the queue and drops
     * the owner, and the strategy object stays assigned, so a second call does nothing.
     */
    public final void disposeStrategy() {
        if (this.active) {
            this.active = false;
            this.strategy.release();
            this.queue.reset(-1);
            this.owner = null;
        }
    }

    public final int changeFlags() {
        return ((ConfigFlags) this.flagsState.getValue()).value;
    }

    public final void updateConfig() {
        ResolvedConfig oldConfig = this.config;
        ResolvedConfig newConfig = ConfigFactory.resolve(this.primarySource, this.secondarySource);
        // When the two configurations are equal, the method returns before any field or flag
        // changes.
        if (Objects2.areEqual(oldConfig, newConfig)) return;

        this.config = newConfig;

        boolean enabledChanged = oldConfig.enabled != newConfig.enabled;
        boolean intensityChanged = oldConfig.intensity != newConfig.intensity;
        boolean needsBindingUpdate = false;

        // Bits are ORed onto whatever changeFlags already holds: enabled 1, extent 2, intensity 4,
        // tints 8, size 16, shape 32, background 64, level 128, fallback tint 256, mask 512.
        // Starting from 0, a change in enabled and shape leaves 33. Each setFlags call writes a
        // new ConfigFlags.
        if (enabledChanged) {
            setFlags(changeFlags() | 1);
        }

        // --- Structural changes → full rebind ---
        if (!StringUtil.same(oldConfig.extent, newConfig.extent)) {
            setFlags(changeFlags() | 2);
            this.needsRebind = true;
        }

        if (intensityChanged) {
            setFlags(changeFlags() | 4);
        }

        if (!Objects2.areEqual(oldConfig.tints, newConfig.tints)) {
            setFlags(changeFlags() | 8);
        }

        // Any size change sets bit 16. A rebind is requested only when the size switches between
        // specified and unspecified.
        if (!DimensionUtil.equal(oldConfig.size, newConfig.size)) {
            setFlags(changeFlags() | 16);
            // A size change may need a rebind
            if (Dp.isSpecified(oldConfig.size) != Dp.isSpecified(newConfig.size)) needsBindingUpdate = true;
        }

        if (!oldConfig.shape.equals(newConfig.shape)) {
            setFlags(changeFlags() | 32);
        }

        if (!Objects2.areEqual(oldConfig.background, newConfig.background)) {
            setFlags(changeFlags() | 64);
        }

        if (oldConfig.level != newConfig.level) {
            setFlags(changeFlags() | 128);
        }

        if (!Objects2.areEqual(oldConfig.fallbackTint, newConfig.fallbackTint)) {
            setFlags(changeFlags() | 256);
        }

        if (!Objects2.areEqual(oldConfig.mask, newConfig.mask)) {
            setFlags(changeFlags() | 512);
            // Only a switch between having a mask and having none requests a rebind. Replacing one
            // mask with another only sets bit 512.
            if ((oldConfig.mask != null) != (newConfig.mask != null)) {
                needsBindingUpdate = true;
            }
        }

        if (needsBindingUpdate) {
            this.needsRebind = true;
        }
    }

    public final void selectStrategy(LayoutNode node, LayoutNode root) {
        // Once strategyDirty is cleared at the end, later calls return here until something sets
        // it again.
        if (!this.strategyDirty) return;

        boolean hwAccelerated = WindowAccess.viewOf(node.coordinator().owner()).isHardwareAccelerated();

        Strategy selected = null;

        // An existing HardwareStrategy is reused instead of being rebuilt.
        if (this.config.enabled && hwAccelerated) {
            selected = this.strategy instanceof HardwareStrategy
                ? this.strategy
                : new HardwareStrategy(this);
        } else if (this.config.enabled) {
            selected = this.strategy instanceof ViewStrategy ? this.strategy : null;
            // ViewStrategy.supported is read through the class, so all trackers share it. After
            // one failed construction it is set to false, and later calls fall through to
            // DefaultStrategy without trying again.
            if (selected == null && ViewStrategy.supported) {
                Object result;
                try {
                    result = new ViewStrategy(this,
                        NodeOwners.requireOwner(root.modifierNode),
                        (Context) ContextUtil.current(root.modifierNode, LocalKeys.context));
                } catch (Throwable err) {
                    // A failing construction is caught and wrapped as a StrategyFailure, so
                    // selection continues instead of throwing.
                    result = new StrategyFailure(err);
                }
                if (StrategyChecks.failureOf(result) != null) {
                    ViewStrategy.supported = false;
                }
                selected = result instanceof StrategyFailure ? null : (ViewStrategy) result;
            }
        }

        // If neither branch produced a strategy, the current DefaultStrategy is kept or a new one
        // is created.
        if (selected == null) {
            selected = this.strategy instanceof DefaultStrategy
                ? this.strategy
                : new DefaultStrategy(this);
        }

        // The old strategy is released only while the tracker is active. When inactive, the
        // strategy is simply replaced.
        if (!selected.equals(this.strategy)) {
            if (this.active) {
                this.strategy.release();
            }
            this.strategy = selected;
        }

        this.strategyDirty = false;
    }

    public final void setFlags(int flags) {
        ConfigFlags config = new ConfigFlags(flags);
        this.flagsState.setValue(config);
    }
}
