/*
 * Runs one three-argument callback chosen by the opcode stored at construction. Opcodes 0 to 2 run
 * a composable body under the composer's skip check and return Unit. Any other opcode builds a
 * Modifier animated from the target transition. The target's required type depends on the opcode
 * (ItemState, Function2, String or TransitionState), so a mismatched pairing fails with a
 * ClassCastException on invoke. param2 is the composer in every branch, and param3 carries the
 * change flags in opcodes 0 to 2.
 */
package unnamed;

public final class ComposeLambdaWrapper implements Function3 {
    public final byte opcode;
    public final Object target;

    public ComposeLambdaWrapper(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        byte op = opcode;
        switch (op) {
            case 0: {
                long size = ((Density) param1).packed;
                Composer composer = (Composer) param2;
                int flags = ((Number) param3).intValue();
                // The composer compares the packed size only when neither bit 2 nor bit 4 is set.
                // It then ORs in 4 if the size changed and 2 if not, so the mask test that follows
                // always sees one of them.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(size) ? 4 : 2;
                }
                // shouldExecute receives the negation of this test. Flags 2 give 2 & 19 = 2, so
                // the body is requested. Flags 18 give 18, so the composer may skip.
                boolean shouldNext = (flags & 19) == 18;
                ComposerImpl composer5 = (ComposerImpl) composer;
                if (composer5.shouldExecute(flags & 1, !shouldNext)) {
                    ItemState state = (ItemState) target;
                    // The flags are shifted three bits left and only bits 16, 32 and 64 are kept.
                    // Flags 4 become 32 and flags 2 become 16 before they reach render.
                    int composeFlags = (flags << 3) & 112;
                    ItemRenderer.render(state.content, size, composer5, composeFlags);
                } else {
                    // Skipping still advances the composer to the end of the current group, so
                    // later calls stay aligned with its groups.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) param2;
                int flags = ((Number) param3).intValue();
                // param1 is ignored here. Flags 16 give 16 & 17 = 16 and allow a skip, while flags
                // 0 or 17 request the body.
                boolean shouldExecute = (flags & 17) != 16;
                ComposerImpl composer5 = (ComposerImpl) composer;
                if (composer5.shouldExecute(flags & 1, shouldExecute)) {
                    ((Function2) target).invoke(composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ContentSlot slot = (ContentSlot) param1;
                Composer composer = (Composer) param2;
                int flags = ((Number) param3).intValue();

                // Bit 8 selects changedInstance over changed. Either result then ORs in 4 or 2, as
                // in opcode 0.
                if ((flags & 6) == 0) {
                    boolean changed = (flags & 8) == 0
                            ? ((ComposerImpl) composer).changed(slot)
                            : ((ComposerImpl) composer).changedInstance(slot);
                    flags |= changed ? 4 : 2;
                }

                boolean shouldCallPerformDrawWithClip = (flags & 19) == 18;
                ComposerImpl composer5 = (ComposerImpl) composer;
                // Bits 2, 4 and 8 are kept so they can be forwarded to Surface.draw together with
                // the fixed high bits.
                int stabilityFlag = flags & 14;

                if (composer5.shouldExecute(flags & 1, !shouldCallPerformDrawWithClip)) {
                    // Here the target must be a String. The lambda built from it is remembered
                    // through the composer under a fixed key.
                    TextHolder holder = new TextHolder((String) this.target, (byte) 4);
                    int cellFlags = stabilityFlag | 0x30000000;
                    Surface.draw(slot, null, 0.0f, null, 0L, 0L,
                            ComposableLambda2.remember(-999924215, holder, composer5), composer5, cellFlags);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) param1;
                Composer composer = (Composer) param2;

                ComposerImpl composer5 = (ComposerImpl) composer;
                // This outer group is closed only just before the return. Each inner start/end
                // pair uses one key and must stay balanced, or the composer's group structure no
                // longer matches.
                composer5.startGroup(-1498516085);

                // Motion specs for the two animations
                RenderStep scale1 = Animations.motionSpec(SpatialKey.FastSpatial, composer5);
                RenderStep scale2 = Animations.motionSpec(SpatialKey.FastEffects, composer5);

                TransitionState transition = (TransitionState) this.target;

                Spring fastSpatialSpec = Motion.floatConverter;

                Object initialState = transition.currentState();
                MutableState visibleState = transition.targetState;

                // Scale animation
                boolean initiallyVisible = (Boolean) initialState;
                composer5.startGroup(-1553362193);
                Float initialScale = initiallyVisible ? 1.0f : 0.8f;
                composer5.endGroup(false);
                boolean finallyVisible = (Boolean) visibleState.getValue();
                composer5.startGroup(-1553362193);
                Float finalScale = finallyVisible ? 1.0f : 0.8f;
                composer5.endGroup(false);

                transition.isSeeking();
                composer5.startGroup(386845748);
                composer5.endGroup(false);
                AnimatedFloat scaleAnim1 = AnimationUtil.create(transition, initialScale, finalScale,
                        scale1, fastSpatialSpec, composer5, 196608);

                // Alpha animation
                boolean initiallyShown = (Boolean) transition.currentState();
                composer5.startGroup(2073045083);
                Float initialAlpha = initiallyShown ? 1.0f : 0.0f;
                composer5.endGroup(false);
                boolean finallyShown = (Boolean) visibleState.getValue();
                composer5.startGroup(2073045083);
                Float finalAlpha = finallyShown ? 1.0f : 0.0f;
                composer5.endGroup(false);

                transition.isSeeking();
                composer5.startGroup(-281714272);
                composer5.endGroup(false);

                AnimatedFloat scaleAnim2 = AnimationUtil.create(transition, initialAlpha, finalAlpha,
                        scale2, fastSpatialSpec, composer5, 196608);

                // Apply to modifier
                Modifier result = Dp.withLayer(modifier,
                        ((Number) scaleAnim1.value.getValue()).floatValue(),
                        ((Number) scaleAnim1.value.getValue()).floatValue(),
                        ((Number) scaleAnim2.value.getValue()).floatValue(),
                        0.0f, null, 131064);

                composer5.endGroup(false);
                return result;
            }
        }
    }
}
