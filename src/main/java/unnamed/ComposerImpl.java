/*
 * Wraps a real androidx composer and forwards each Composer call to it, so that one object can
 * stand behind many call names. After most calls that move through groups, touch a slot or read a
 * local, sync copies the real composer's inserting flag and composite key hash into public fields,
 * which callers then read directly. The descriptive and single-letter methods below only rename a
 * call or reorder its arguments, and each one ends in a real member. The fields show the state at
 * the last synced call, so a call made on the real composer directly is not seen until the next
 * synced call here.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer as the lowered code sees it: the top of the one class chain behind every composer
 * name (ComposerImpl, sa2, ..., dc2, Composer; see Composer.wrap). It hands every call on to the real
 * androidx composer and refreshes the fields the lowered code reads (inserting, S, the key hashes)
 * after each call. This class carries the real members, the descriptive names and the letters of
 * the second obfuscated build (sa2); dc2 adds the letters of the first build, whose Z means
 * startReplaceGroup where the second build's means startRestartGroup (declared here on a long, so
 * that a call through an sa2 never reaches dc2's Z(int)).
 */
public class ComposerImpl implements androidx.compose.runtime.Composer, jo0, on0, UiComposer, ComposerHandle, ComposerApi, ComposeHost {
    /**
     * The composer that every call is forwarded to; it is set once in the constructor and never
     * replaced.
     */
    public final androidx.compose.runtime.Composer real;
    /**
     * Mirrors real.getInserting() as of the last sync; S holds the same value under a second name.
     */
    public boolean inserting;
    public boolean S;
    /**
     * sync writes one value into T and into the four hash fields below, the real composite key
     * hash at that moment; for example, a hash of 0x5A3C puts 0x5A3C in all five.
     */
    public long T;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositeKeyHashCode;
    public long keyHash;

    /**
     * The constructor is package-private, so instances are made inside this package, as
     * Composer.wrap does.
     */
    ComposerImpl(androidx.compose.runtime.Composer real) {
        this.real = real;
        // Syncs at once so that the fields are valid before the first forwarded call.
        sync();
    }

    /** Reads the fields again from the real composer. */
    final void sync() {
        inserting = real.getInserting();
        S = inserting;
        // The hash is read from the real composer once and then copied, so the five fields get the
        // value of a single call.
        long hash = real.getCompositeKeyHashCode();
        T = hash;
        compoundKeyHash = hash;
        compositeKeyHash = hash;
        compositeKeyHashCode = hash;
        keyHash = hash;
    }

    // The real members.

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    /**
     * Syncs before returning, so the result is the live value rather than the one cached by an
     * earlier call.
     */
    @Override public boolean getInserting() { sync(); return inserting; }
    /**
     * Reads from the real composer first and then syncs, so the answer comes straight from the
     * real composer and the fields are fresh for the next reader.
     */
    @Override public boolean getSkipping() { boolean r = real.getSkipping(); sync(); return r; }
    @Override public boolean getDefaultsInvalid() { boolean r = real.getDefaultsInvalid(); sync(); return r; }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    /**
     * Returns T after syncing, so it equals real.getCompositeKeyHashCode() at this moment.
     */
    @Override public long getCompositeKeyHashCode() { sync(); return T; }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    /**
     * Returns this object cast to Composer. The cast succeeds only when the object is a Composer,
     * which is true of objects built by Composer.wrap but not of a plain ComposerImpl or one of
     * the middle links.
     */
    @Override public Composer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return (Composer) this; }

    @Override public op4 endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        // A null result is passed on as null, since op4.over is only ever given a real scope.
        return scope == null ? null : op4.over(scope);
    }

    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); sync(); }
    /**
     * No sync follows the source-information calls, so the fields keep the values from the last
     * call that did sync.
     */
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    /**
     * disableReusing, enableReusing, apply, recordUsed and recordSideEffect also skip sync.
     */
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, kotlin.Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { Object r = real.rememberedValue(); sync(); return r; }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); sync(); }
    /**
     * Each primitive overload goes to the matching real overload; Java picks the overload from the
     * static type of the argument.
     */
    @Override public boolean changed(Object value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(boolean value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(char value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(byte value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(short value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(int value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(float value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(long value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changed(double value) { boolean r = real.changed(value); sync(); return r; }
    @Override public boolean changedInstance(Object value) { boolean r = real.changedInstance(value); sync(); return r; }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope scope) { real.recordUsed(scope); }
    /**
     * The argument order here is the real one, (parametersChanged, flags); the renamed forms below
     * take the two arguments the other way round.
     */
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean r = real.shouldExecute(parametersChanged, flags); sync(); return r; }
    @Override public void recordSideEffect(Function0<kotlin.Unit> effect) { real.recordSideEffect(effect); }
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { T r = real.consume(key); sync(); return r; }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<kotlin.Unit> action) { return real.scheduleFrameEndCallback(action); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }

    // The descriptive names.

    /** `end(false)` ends a replace group, `end(true)` a node. */
    public void end(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public void endGroup(boolean isNode) { end(isNode); }
    public void endReplaceGroup(boolean isNode) { end(isNode); }
    /**
     * All three boolean forms route through end, so endNode(false) closes a replace group, not a
     * node.
     */
    public void endNode(boolean isNode) { end(isNode); }
    /**
     * With no argument, endGroup closes a replace group, the same as end(false).
     */
    public void endGroup() { endReplaceGroup(); }
    public void startGroup(int key) { startReplaceGroup(key); }
    public void beginReplaceGroup(int key) { startReplaceGroup(key); }
    /**
     * Returns the same object as startRestartGroup, with the same cast to Composer.
     */
    public Composer beginRestartGroup(int key) { return startRestartGroup(key); }
    public op4 finishRestartGroup() { return endRestartGroup(); }
    /** The lowered code passes the changed bit first, then whether anything changed. */
    public boolean shouldExecute(int changedBit, boolean parametersChanged) { return shouldExecute(parametersChanged, changedBit); }
    /**
     * The arguments are swapped into the real order; for example, shouldRun(5, true) becomes
     * shouldExecute(true, 5).
     */
    public boolean shouldRun(int changedBit, boolean parametersChanged) { return shouldExecute(parametersChanged, changedBit); }
    public boolean shouldCompose(int changedBit, boolean parametersChanged) { return shouldExecute(parametersChanged, changedBit); }
    /**
     * Every skip-style name goes to skipToGroupEnd.
     */
    public void skipGroup() { skipToGroupEnd(); }
    public void skipContent() { skipToGroupEnd(); }
    public void skip() { skipToGroupEnd(); }
    public void skipToGroupEnding() { skipToGroupEnd(); }
    public boolean hasChanged(Object value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean hasBooleanChanged(boolean value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public boolean changedFloat(float value) { return changed(value); }
    public boolean hasInstanceChanged(Object value) { return changedInstance(value); }
    public <T> T readLocal(CompositionLocal<T> key) { return consume(key); }
    /** consume for a local in the lowered code's form (ProvidableLocal, StaticLocal). */
    public Object consume(ProvidableLocal local) { return consume((CompositionLocal<?>) local.real); }
    public <T> T current(CompositionLocal<T> key) { return consume(key); }
    /**
     * Like rememberedValue, readRemembered and nextSlot give Composer.Empty for an empty slot.
     */
    public Object readRemembered() { return rememberedValue(); }
    public Object nextSlot() { return rememberedValue(); }
    public void writeRemembered(Object value) { updateRememberedValue(value); }
    public void updateRemembered(Object value) { updateRememberedValue(value); }
    public void updateValue(Object value) { updateRememberedValue(value); }
    public <T> void insertNode(Function0<? extends T> factory) { createNode(factory); }
    public void reuseNode() { useNode(); }
    /**
     * beginNode starts a reusable node, not a plain startNode.
     */
    public void beginNode() { startReusableNode(); }
    /**
     * Each of these five methods builds a new wrapper on every call. Two wrappers compare equal
     * through CompositionLocalMap.equals when their real maps are equal, so compare them with
     * equals rather than ==.
     */
    public CompositionLocalMap currentCompositionLocalMap() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public CompositionLocalMap currentLocalMap() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public CompositionLocalMap currentLocals() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public CompositionLocalMap localsMap() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public CompositionLocalMap getCurrentLocalMap() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public boolean isDefaultsInvalid() { return getDefaultsInvalid(); }
    public boolean defaultsInvalid() { return getDefaultsInvalid(); }

    // The letters of the second obfuscated build (sa2).

    public boolean P(int changedBit, boolean parametersChanged) { return shouldExecute(parametersChanged, changedBit); }
    /**
     * The method S() skips to the end of the group and is unrelated to the field S; Java tells
     * them apart by how each is used.
     */
    public void S() { skipToGroupEnd(); }
    /**
     * Y opens a replace group; Z below opens a restart group.
     */
    public void Y(int key) { startReplaceGroup(key); }
    /**
     * The long is cast to int, which keeps only its low 32 bits; for example, Z(0x100000005L)
     * starts restart group 5.
     */
    public Composer Z(long key) { return startRestartGroup((int) key); }
    public op4 t() { return endRestartGroup(); }
    /**
     * q(true) ends a node and q(false) ends a replace group.
     */
    public void q(boolean isNode) { end(isNode); }
    /**
     * Like beginNode, b0 starts a reusable node.
     */
    public void b0() { startReusableNode(); }
    public <T> void l(Function0<? extends T> factory) { createNode(factory); }
    public void k0() { useNode(); }
    /**
     * Builds a new wrapper on every call, as currentCompositionLocalMap does.
     */
    public CompositionLocalMap m() { return new CompositionLocalMap(getCurrentCompositionLocalMap()); }
    public Object M() { return rememberedValue(); }
    public void h0(Object value) { updateRememberedValue(value); }
    /**
     * g takes Object, so a primitive passed to it is boxed and compared by changed(Object); h, e,
     * f and d go to the primitive overloads.
     */
    public boolean g(Object value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean e(int value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public boolean d(float value) { return changed(value); }
    public <T> T k(CompositionLocal<T> key) { return consume(key); }
    /**
     * The two k overloads are chosen by the argument's static type; this one casts local.real to
     * CompositionLocal, so that field must hold one.
     */
    public Object k(ProvidableLocal local) { return consume(local); }
    /**
     * U opens the defaults group and r closes it; z reads whether the defaults are invalid.
     */
    public void U() { startDefaults(); }
    public boolean z() { return getDefaultsInvalid(); }
    public void r() { endDefaults(); }
    public <V, T> void b(V value, Function2<? super T, ? super V, kotlin.Unit> block) { apply(value, block); }
}
