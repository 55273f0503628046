/*
 * Shows a PDF inside a Compose layout by hosting a PdfView, with a spinner while it loads and a
 * password dialog for protected files. PdfContent remembers the shared state (view, loading flag,
 * saved page, submitted password, dialog flags, attempt counter) and passes it to buildPdfView
 * through an AndroidView factory. The view's callbacks write that state back and forward events to
 * the caller. A password failure opens the dialog; open then stores the typed text and bumps the
 * attempt counter, which rebuilds the view with that password. The public dispatch methods forward
 * unchanged to the private handlers.
 */
package de.dalbevik.needafile.viewer.document;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.design.components.TextFieldsKt;
import de.dalbevik.needafile.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.Alignment;
import unnamed.BodyBuilder;
import unnamed.NullaryCallback;
import unnamed.AndroidViews;
import unnamed.Backgrounds;
import unnamed.BoxLayout;
import unnamed.BoxScopeInstance;
import unnamed.ColorConversions;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerDefaults;
import unnamed.ContentScope;
import unnamed.PasswordContentLambda;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FileSource;
import unnamed.FillModifier;
import unnamed.FitPolicy;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionReferenceImpl;
import unnamed.GestureHandler;
import unnamed.IntStateImpl;
import unnamed.KFunction;
import unnamed.LoadLambda;
import unnamed.LocalKey;
import unnamed.LocalMap;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.NodeFactories;
import unnamed.NodeUpdater;
import unnamed.PageCache;
import unnamed.PageChangeLambda;
import unnamed.PageLoader;
import unnamed.PageScrollLambda;
import unnamed.PdfConfigurator;
import unnamed.PdfView;
import unnamed.ProgressIndicators;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RuntimeComposer;
import unnamed.SaveableInitLambda;
import unnamed.Saveables;
import unnamed.ScrollAnimator;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.SnapshotStates;
import unnamed.State;
import unnamed.StateLambda;
import unnamed.StringResources;
import unnamed.TapLambda;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.UiStatics;
import unnamed.Unit;
import unnamed.UriSource;
import unnamed.ViewCallbacks;

public final class PdfContentKt {

   private static final float MID_ZOOM = 1.75F;
   private static final float MAX_ZOOM = 5.0F;
   private static final int PAGE_SPACING = 8;

   /**
    * document supplies either a file path or a URI. onTap, onPageChanged (page, count), onScroll
    * (vertical delta) and onLoadError receive events from the view, and onDismiss closes the
    * password dialog. $composer must be a RuntimeComposer, or the cast below throws.
    */
   public static final void PdfContent(final ViewerDocument document, Modifier modifier, final Function0 onTap, final Function2 onPageChanged, final Function1 onScroll, final Function0 onLoadError, final Function0 onDismiss, Composer $composer, final int $changed) {
      RuntimeComposer composer = (RuntimeComposer) $composer;
      composer.startRestartGroup(-389044874);
      // Compose change flags: each parameter owns a bit group telling whether its argument changed
      int dirty;
      if (($changed & 6) == 0) {
         // For document, 4 marks changed and 2 unchanged; bit 8 switches the check from equality
         // to instance identity.
         dirty = ((($changed & 8) == 0 ? composer.changed(document) : composer.changedInstance(document)) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         // Each later parameter takes the next three bits. For modifier, 32 means changed and 16
         // unchanged, and a pair already supplied in $changed skips the check.
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onTap) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onPageChanged) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onScroll) ? 16384 : 8192;
      }
      if ((0x30000 & $changed) == 0) {
         dirty |= composer.changedInstance(onLoadError) ? 131072 : 65536;
      }
      if ((0x180000 & $changed) == 0) {
         dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
      }
      // 0x92493 keeps the force bit plus the "unchanged" bit of all seven parameters, and 599186
      // is those seven bits alone, so the body is skipped only when every argument is unchanged
      // and no recomposition is forced.
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         Object view = composer.rememberedValue();
         Object empty = ComposerDefaults.EMPTY;
         if (view == empty) {
            // Holds the current PdfView, null until the factory first runs; the disposer reads it.
            view = SnapshotStates.mutableStateOf(null);
            composer.updateRememberedValue(view);
         }
         MutableState viewState = (MutableState) view;
         Object loading = composer.rememberedValue();
         if (loading == empty) {
            // Starts true so the spinner shows before the first load reports back.
            loading = SnapshotStates.mutableStateOf(Boolean.TRUE);
            composer.updateRememberedValue(loading);
         }
         MutableState loadingState = (MutableState) loading;
         Object[] inputs = new Object[0];
         Object pageInit = composer.rememberedValue();
         if (pageInit == empty) {
            pageInit = new SaveableInitLambda((byte) 13);
            composer.updateRememberedValue(pageInit);
         }
         // Saveable, so the last viewed page survives state saving, and every rebuilt view reopens
         // there through config.defaultPage.
         MutableIntState pageState = (MutableIntState) Saveables.rememberSaveable(inputs, (Function0) pageInit, composer, 48);
         Object password = composer.rememberedValue();
         if (password == empty) {
            // Stays null until the dialog submits a password; onLoadFailed uses null to tell a
            // first prompt from a wrong password.
            password = SnapshotStates.mutableStateOf(null);
            composer.updateRememberedValue(password);
         }
         MutableState passwordState = (MutableState) password;
         Object askPassword = composer.rememberedValue();
         if (askPassword == empty) {
            askPassword = SnapshotStates.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(askPassword);
         }
         MutableState askPasswordState = (MutableState) askPassword;
         Object wrongPassword = composer.rememberedValue();
         if (wrongPassword == empty) {
            wrongPassword = SnapshotStates.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(wrongPassword);
         }
         MutableState wrongPasswordState = (MutableState) wrongPassword;
         Object attempt = composer.rememberedValue();
         if (attempt == empty) {
            // Counts submitted passwords and keys the movable group below, so each submission
            // replaces the view.
            attempt = new IntStateImpl(0);
            composer.updateRememberedValue(attempt);
         }
         MutableIntState attemptState = (MutableIntState) attempt;
         LocalKey colorsKey = ThemeLocals.LOCAL_COLORS;
         ThemeColors colors = (ThemeColors) composer.consume(colorsKey);
         // Converted once to an ARGB int for the Android view; a theme change alters it and
         // invalidates the factory.
         int background = ColorConversions.toArgb(colors.background);
         // The view's listeners read these holders at call time, so callbacks passed in later
         // recompositions reach the existing view without rebuilding it.
         MutableState onTapState = SnapshotStates.rememberUpdatedState(onTap, composer);
         // Moves onDismiss's change bits (from 0x380000 down to 0x1C00) into the slot of
         // ContentDialog's fourth argument.
         int dirtyShifted = dirty >> 9;
         MutableState onPageChangedState = SnapshotStates.rememberUpdatedState(onPageChanged, composer);
         MutableState onScrollState = SnapshotStates.rememberUpdatedState(onScroll, composer);
         Object scrollStart = composer.rememberedValue();
         if (scrollStart == empty) {
            // A plain one-element array, not snapshot state, so the scroll and load callbacks can
            // share and update the last Y offset without triggering recomposition.
            float[] initial = {0.0F};
            composer.updateRememberedValue(initial);
            scrollStart = initial;
         }
         float[] lastScrollY = (float[]) scrollStart;
         Object dispose = composer.rememberedValue();
         if (dispose == empty) {
            // Keyed on Unit.INSTANCE, the effect is set up once; when PdfContent leaves
            // composition, the disposer recycles whichever view viewState holds at that moment.
            dispose = new StateLambda(viewState, (byte) 13);
            composer.updateRememberedValue(dispose);
         }
         Function1 onDisposeEffect = (Function1) dispose;
         Effects.disposableEffect(Unit.INSTANCE, onDisposeEffect, composer);
         FillModifier fill = Sizes.FILL_MAX_SIZE;
         // The caller's modifier comes first, then the Box fills the available space and paints
         // the theme background behind the view and spinner.
         Modifier filled = modifier.then(fill);
         long backgroundColor = ((ThemeColors) composer.consume(colorsKey)).background;
         Modifier boxModifier = Backgrounds.background(filled, backgroundColor, Shapes.RECTANGLE);
         MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(UiStatics.TOP_START, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
         // Emits the Box layout node, creating it on first insertion and reusing it on later
         // passes, then pushes measure policy, locals, key hash and modifier into it.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiStatics.SET_MEASURE_POLICY, measurePolicy);
         NodeUpdater.set(composer, UiStatics.SET_LOCAL_MAP, localMap);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(composer, UiStatics.SET_KEY_HASH, keyHashValue);
         NodeUpdater.applyKeyHash(composer);
         NodeUpdater.set(composer, UiStatics.SET_MODIFIER, materialized);
         // keyed on the attempt so that every password attempt builds a fresh view
         composer.startMovableGroup(-237662821, attemptCount(attemptState));
         // The factory is rebuilt when the background, document (bits 0xE equal to 4, or checked
         // by instance), page state, callback holders, scroll holder or onLoadError (bits 0x70000
         // equal to 131072) changes.
         boolean invalid = composer.changedInt(background) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(document)) | composer.changed(pageState) | composer.changed(onTapState)
               | composer.changed(onScrollState) | composer.changedInstance(lastScrollY) | composer.changed(onPageChangedState) | (dirty & 0x70000) == 131072;
         Object factory = composer.rememberedValue();
         if (invalid || factory == empty) {
            // Builds the view when AndroidView needs one, capturing all shared state so the view's
            // callbacks can update it.
            Function1 createView = given -> dispatchCreateView(background, document, viewState, passwordState, pageState, onTapState, lastScrollY, onScrollState, onPageChangedState, loadingState, onLoadError, wrongPasswordState, askPasswordState,
                  (Context) given);
            composer.updateRememberedValue(createView);
            factory = createView;
         }
         // AndroidView calls the factory with its Context; with a new attempt key, the group is
         // fresh and the factory runs again.
         AndroidViews.androidView((Function1) factory, fill, null, composer, 48);
         composer.end(false);
         // The spinner is drawn after the view inside the Box, centred on top of it while loading
         // is true.
         if (isLoading(loadingState)) {
            composer.startReplaceGroup(-237581673);
            Alignment center = UiStatics.CENTER;
            ProgressIndicators.circularProgressIndicator(BoxScopeInstance.INSTANCE.align(EmptyModifier.INSTANCE, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
         } else {
            composer.startReplaceGroup(1224959430);
         }
         composer.end(false);
         boolean confirmEnabled = true;
         // end(true) closes the node opened by startReusableNode, so the dialog below is emitted
         // after the Box rather than inside it.
         composer.end(true);
         // The dialog exists only while a password is requested; open and the load callbacks
         // toggle this flag.
         if (isAskingPassword(askPasswordState)) {
            composer.startReplaceGroup(2084814366);
            Object input = composer.rememberedValue();
            if (input == empty) {
               // Remembered inside this replace group, so hiding the dialog discards the typed
               // text and the next prompt starts empty.
               input = SnapshotStates.mutableStateOf("");
               composer.updateRememberedValue(input);
            }
            MutableState inputState = (MutableState) input;
            String title = StringResources.stringResource(composer, R.string.document_password_title);
            String confirm = StringResources.stringResource(composer, R.string.document_password_open);
            Object openAction = composer.rememberedValue();
            if (openAction == empty) {
               // Same behaviour as OpenPdfAction: invoking it runs open on the captured states.
               final class OpenPasswordAction extends FunctionReferenceImpl implements Function0 {
                  final MutableState $input$delegate;
                  final MutableState $password$delegate;
                  final MutableState $askPassword$delegate;
                  final MutableState $isLoading$delegate;
                  final MutableIntState $attempt$delegate;

                  public OpenPasswordAction(MutableState input, MutableState password, MutableState askPassword, MutableState isLoading, MutableIntState attempt) {
                     super(0, ComposableLambdas.class, "open", "PdfContent$open(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;)V", 0);
                     $input$delegate = input;
                     $password$delegate = password;
                     $askPassword$delegate = askPassword;
                     $isLoading$delegate = isLoading;
                     $attempt$delegate = attempt;
                  }

                  public final void openAttempt() {
                     PdfContentKt.open($input$delegate, $password$delegate, $askPassword$delegate, $isLoading$delegate, $attempt$delegate);
                  }

                  @Override
                  public Object invoke() {
                     openAttempt();
                     return Unit.INSTANCE;
                  }
               }
               // Created once per dialog appearance and bound to the same states the text field's
               // done action uses.
               openAction = new OpenPasswordAction(inputState, passwordState, askPasswordState, loadingState, attemptState);
               composer.updateRememberedValue(openAction);
            }
            // The confirm button is enabled only for non-empty input, matching open's early
            // return.
            DialogsKt.ContentDialog(title, confirm, (Function0) (KFunction) openAction, onDismiss,
                  passwordInput(inputState).length() <= 0 ? false : confirmEnabled, false, null, null, null, null, null, null,
                  ComposableLambdas.rememberComposableLambda(897530144, new PasswordContentLambda(inputState, wrongPasswordState, passwordState, askPasswordState, loadingState, attemptState), composer),
                  composer, dirtyShifted & 0x1c00 | 0x180, 0, 4064);
            composer.end(false);
         } else {
            composer.startReplaceGroup(2085688876);
            composer.end(false);
         }
      } else {
         // Nothing changed, so the previously emitted content is kept as is.
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // If recomposition is requested, RestartLambda calls PdfContent again with the same
         // arguments.
         scope.block = new RestartLambda(document, modifier, onTap, onPageChanged, onScroll, onLoadError, onDismiss, $changed);
      }
   }

   private static final Function0 touchCallback(State state) {
      return (Function0)state.getValue();
   }

   private static final Function2 pageChangeCallback(State state) {
      return (Function2)state.getValue();
   }

   private static final Function1 scrollCallback(State state) {
      return (Function1)state.getValue();
   }

   private static final String passwordText(MutableState state) {
      return (String)state.getValue();
   }

   private static final void setPasswordText(MutableState state, String value) {
      state.setValue(value);
   }

   private static final boolean isAskingPassword(MutableState state) {
      // Unboxes the stored Boolean, so the state must never hold null; the loading and
      // wrong-password flags share this rule.
      return ((Boolean)state.getValue()).booleanValue();
   }

   private static final void setAskingPassword(MutableState state, boolean value) {
      state.setValue(value);
   }

   private static final boolean isPasswordWrong(MutableState state) {
      return ((Boolean)state.getValue()).booleanValue();
   }

   private static final void setPasswordWrong(MutableState state, boolean value) {
      state.setValue(value);
   }

   private static final int attemptCount(MutableIntState state) {
      // Casts to IntStateImpl; any other MutableIntState implementation would throw
      // ClassCastException here and in the other int accessors.
      return ((IntStateImpl)state).getIntValue();
   }

   private static final void setAttemptCount(MutableIntState state, int value) {
      ((IntStateImpl)state).setIntValue(value);
   }

   /**
    * Package-visible so PdfViewDisposer can read the view; returns null before the factory has
    * run.
    */
   static final PdfView currentView(MutableState state) {
      return (PdfView)state.getValue();
   }

   private static final void setView(MutableState state, PdfView value) {
      state.setValue(value);
   }

   private static final int currentPage(MutableIntState state) {
      return ((IntStateImpl)state).getIntValue();
   }

   private static final void setCurrentPage(MutableIntState state, int value) {
      ((IntStateImpl)state).setIntValue(value);
   }

   private static final boolean isLoading(MutableState state) {
      return ((Boolean)state.getValue()).booleanValue();
   }

   private static final void setLoading(MutableState state, boolean value) {
      state.setValue(value);
   }

   private static final String passwordInput(MutableState state) {
      return (String)state.getValue();
   }

   private static final void setPasswordInput(MutableState state, String value) {
      state.setValue(value);
   }

   /**
    * Submits a password from the dialog's confirm button or the text field's done action.
    */
   static final void open(MutableState passwordInput, MutableState passwordText, MutableState askingPassword, MutableState loading, MutableIntState attemptCount) {
      // Empty input is ignored, which also covers the keyboard action that bypasses the disabled
      // confirm button.
      if (passwordInput(passwordInput).length() == 0) {
         return;
      }

      // The password is stored before the attempt count rises so the rebuilt view reads it. For
      // example, with attempt 0 the key becomes 1, a new view is built, and config.password is the
      // typed text.
      setPasswordText(passwordText, passwordInput(passwordInput));
      setAskingPassword(askingPassword, false);
      setLoading(loading, true);
      setAttemptCount(attemptCount, attemptCount(attemptCount) + 1);
   }

   /**
    * Builds and starts loading a PdfView for document, wiring its callbacks to the shared states.
    * Returns the view to AndroidView, after storing it in $view$delegate.
    */
   private static final PdfView buildPdfView(int $backgroundColor, ViewerDocument document, MutableState $view$delegate, MutableState $passwordText$delegate, MutableIntState $currentPage$delegate, final State $onTap$delegate, final float[] $lastScrollY, final State $onScroll$delegate, final State $onPageChanged$delegate, final MutableState $isLoading$delegate, final Function0 $onLoadError, final MutableState $isPasswordWrong$delegate, final MutableState $isAskingPassword$delegate, Context context) {
      // Fields are set directly here before the public setters below override some of them.
      PdfView pdfView = new PdfView(context, null);
      pdfView.minZoom = 0.93F;
      pdfView.midZoom = 1.75F;
      pdfView.maxZoom = 3.0F;
      pdfView.currentXOffset = 0.0F;
      pdfView.currentYOffset = 0.0F;
      pdfView.zoom = 0.93F;
      pdfView.recycled = true;
      pdfView.state = 1;
      pdfView.callbacks = new ViewCallbacks((byte) 2);
      FitPolicy fitPolicy = pdfView.pageFitPolicy = FitPolicy.WIDTH;
      pdfView.fitEachPage = false;
      pdfView.defaultPage = 0;
      pdfView.swipeVertical = true;
      pdfView.swipeEnabled = true;
      pdfView.doubleTapEnabled = true;
      pdfView.nightMode = false;
      pdfView.pageSnap = true;
      pdfView.bestQuality = false;
      pdfView.thumbnailRatio = 0.3F;
      pdfView.scrollDirection = 0;
      pdfView.defaultOffset = 0;
      pdfView.annotationRendering = false;
      pdfView.antialiasing = true;
      pdfView.antialiasFilter = new PaintFlagsDrawFilter(0, 3);
      pdfView.spacingPx = 0;
      pdfView.loadedPageCount = 0;
      pdfView.currentPage = 0;
      pdfView.autoSpacing = false;
      pdfView.pageFling = true;
      pdfView.drawnPageNumbers = new ArrayList<>(10);
      pdfView.hasSize = false;
      // In an edit-mode preview, the page cache, animator, gesture handler, loader, paint and
      // Pdfium core are left unset.
      if (!pdfView.isInEditMode()) {
         pdfView.pageCache = new PageCache((byte) 3);
         ScrollAnimator animator = new ScrollAnimator();
         animator.flinging = false;
         animator.pageFlinging = false;
         animator.view = pdfView;
         Context viewContext = pdfView.getContext();
         animator.scroller = new OverScroller(viewContext);
         pdfView.animator = animator;
         pdfView.gestureHandler = new GestureHandler(pdfView, animator);
         pdfView.pageLoader = new PageLoader(pdfView);
         pdfView.paint = new Paint();
         new Paint().setStyle(Paint.Style.STROKE);
         PdfiumCore core = new PdfiumCore();
         core.a = context.getResources().getDisplayMetrics().densityDpi;
         pdfView.pdfiumCore = core;
         pdfView.setWillNotDraw(false);
      }
      // Stored before loading starts so the disposer can recycle the view even if loading never
      // completes.
      setView($view$delegate, pdfView);
      pdfView.setBackgroundColor($backgroundColor);
      // The effective zoom range is 1.0 to 5.0 with a double-tap middle step of 1.75.
      pdfView.setMinZoom(1.0F);
      pdfView.setMidZoom(1.75F);
      pdfView.setMaxZoom(5.0F);
      pdfView.bestQuality = true;
      String path = document.getPath();
      PdfConfigurator config;
      // A non-null path takes precedence; otherwise the document's URI is used as the source.
      if (path != null) {
         File file = new File(path);
         FileSource source = new FileSource((byte) 21, false);
         source.file = file;
         config = new PdfConfigurator(pdfView, source);
      } else {
         Uri uri = document.getUri();
         UriSource source = new UriSource((byte) 11);
         source.uri = uri;
         config = new PdfConfigurator(pdfView, source);
      }

      // Null on the first attempt, then the text stored by open.
      config.password = passwordText($passwordText$delegate);
      // Opens at the saved page, so a password retry or a restored screen continues where the
      // reader was.
      config.defaultPage = currentPage($currentPage$delegate);
      config.swipeEnabled = true;
      config.doubleTapEnabled = true;
      config.antialiasing = true;
      config.autoSpacing = true;
      config.pageFitPolicy = fitPolicy;
      config.spacing = 8;
      // Each listener receives the State holders rather than their values and reads them when the
      // event fires.
      config.onTap = new TapLambda($onTap$delegate, (byte) 8);
      config.onPageScroll = new PageScrollLambda(pdfView, $lastScrollY, $onScroll$delegate);
      config.onPageChange = new PageChangeLambda($currentPage$delegate, $onPageChanged$delegate);
      config.onLoad = new LoadLambda($lastScrollY, pdfView, $isLoading$delegate, $onPageChanged$delegate, $currentPage$delegate);
      // The error listener gets the loading, password and dialog states so onLoadFailed can decide
      // between asking again and reporting.
      config.onError = new LoadLambda($onLoadError, $isLoading$delegate, $passwordText$delegate, $isPasswordWrong$delegate, $isAskingPassword$delegate);
      // Loading results arrive later through onLoad or onError.
      config.load();
      return pdfView;
   }

   /**
    * Runs the latest onTap callback and always returns false.
    */
   private static final boolean onTapEvent(State $onTap$delegate, MotionEvent event) {
      touchCallback($onTap$delegate).invoke();
      return false;
   }

   /**
    * Reports the vertical movement since the last event. For example, if the last offset was -100
    * and the view is now at -140, onScroll receives -40 and -140 becomes the new baseline.
    */
   private static final void onPageScroll(PdfView pdfView, float[] lastScrollY, State $onScroll$delegate, int page, float positionOffset) {
      scrollCallback($onScroll$delegate).invoke(pdfView.getCurrentYOffset() - lastScrollY[0]);
      lastScrollY[0] = pdfView.getCurrentYOffset();
   }

   /**
    * Saves the page first so a rebuilt view reopens there, then forwards the page and the page
    * count.
    */
   private static final void onPageChange(MutableIntState $currentPage$delegate, State $onPageChanged$delegate, int page, int pageCount) {
      setCurrentPage($currentPage$delegate, page);
      pageChangeCallback($onPageChanged$delegate).invoke(page, pageCount);
   }

   /**
    * Hides the spinner, sets the scroll baseline to the loaded position so the first scroll delta
    * is not measured from 0, and reports the current page with the page count.
    */
   private static final void onLoadComplete(float[] lastScrollY, PdfView pdfView, MutableState $isLoading$delegate, State $onPageChanged$delegate, MutableIntState $currentPage$delegate, int pageCount) {
      setLoading($isLoading$delegate, false);
      lastScrollY[0] = pdfView.getCurrentYOffset();
      pageChangeCallback($onPageChanged$delegate).invoke(currentPage($currentPage$delegate), pageCount);
   }

   /**
    * A failed load hides the spinner. A document that needs a password asks for it, marked wrong when
    * one was given; any other failure is reported.
    */
   private static final void onLoadFailed(Function0 onLoadError, MutableState $isLoading$delegate, MutableState $passwordText$delegate, MutableState $isPasswordWrong$delegate, MutableState $isAskingPassword$delegate, Throwable error) {
      setLoading($isLoading$delegate, false);
      if (error instanceof PdfPasswordException) {
         // passwordText is null only before any submission, so the first prompt shows no error and
         // every later failed attempt does.
         setPasswordWrong($isPasswordWrong$delegate, passwordText($passwordText$delegate) != null);
         setAskingPassword($isAskingPassword$delegate, true);
         return;
      }
      onLoadError.invoke();
   }

   /**
    * The returned disposer reads $view$delegate only when it is disposed, so it sees the latest
    * view.
    */
   private static final DisposableEffectResult disposeEffect(MutableState $view$delegate, DisposableEffectScope scope) {
      return new PdfViewDisposer($view$delegate);
   }

   /**
    * Content of the password dialog: a secret text field bound to the typed input, showing an
    * error after a wrong password.
    */
   private static final Unit passwordDialogContent(MutableState $passwordInput$delegate, MutableState $isPasswordWrong$delegate, MutableState $passwordText$delegate, MutableState $isAskingPassword$delegate, MutableState $isLoading$delegate, MutableIntState $attemptCount$delegate, ContentScope scope, Composer $composer, int $changed) {
      // Bit 16 means the arguments are unchanged; together with a clear force bit, the field is
      // skipped.
      boolean parametersChanged = ($changed & 0x11) != 16;
      int force = $changed & 1;
      RuntimeComposer composer = (RuntimeComposer) $composer;
      if (composer.shouldExecute(force, parametersChanged)) {
         String input = passwordInput($passwordInput$delegate);
         Object valueChange = composer.rememberedValue();
         Object empty = ComposerDefaults.EMPTY;
         if (valueChange == empty) {
            // Writes each edit back into the input state through onPasswordInputChange.
            valueChange = new StateLambda($passwordInput$delegate, (byte) 12);
            composer.updateRememberedValue(valueChange);
         }
         Function1 onValueChange = (Function1) valueChange;
         String label = StringResources.stringResource(composer, R.string.password);
         String wrongMessage = StringResources.stringResource(composer, R.string.document_password_wrong);
         // The wrong-password message is shown only while the flag is set; a fresh failure sets it
         // again.
         String error = !isPasswordWrong($isPasswordWrong$delegate) ? null : wrongMessage;
         Object done = composer.rememberedValue();
         if (done == empty) {
            // Remembered once, so the done action stays bound to the same state holders across
            // recompositions.
            OpenPdfAction action = new OpenPdfAction($passwordInput$delegate, $passwordText$delegate, $isAskingPassword$delegate, $isLoading$delegate, $attemptCount$delegate);
            composer.updateRememberedValue(action);
            done = action;
         }
         TextFieldsKt.SecretTextField(input, (BodyBuilder) onValueChange, label, null, error, null, (NullaryCallback) (KFunction) done, (Composer) composer, 1572912, 40);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit onPasswordInputChange(MutableState $passwordInput$delegate, String value) {
      setPasswordInput($passwordInput$delegate, value);
      return Unit.INSTANCE;
   }

   /**
    * Re-enters PdfContent with bit 1 set in $changed, forcing the body to run.
    */
   private static final Unit restartPdfContent(ViewerDocument document, Modifier modifier, Function0 onTap, Function2 onPageChanged, Function1 onScroll, Function0 onLoadError, Function0 onDismiss, int $changed, Composer $composer, int $force) {
      PdfContent(document, modifier, onTap, onPageChanged, onScroll, onLoadError, onDismiss, $composer, ComposeHelpers.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * The saved page starts at 0, the first page.
    */
   private static final MutableIntState createPageState() {
      return new IntStateImpl(0);
   }

   /**
    * Public forwarders to the private handlers. Each passes its arguments through unchanged and
    * returns the handler's result.
    */
   public static boolean dispatchTap(State $onTap$delegate, MotionEvent event) {
      return onTapEvent($onTap$delegate, event);
   }

   public static void dispatchPageScroll(PdfView pdfView, float[] lastScrollY, State $onScroll$delegate, int page, float positionOffset) {
      onPageScroll(pdfView, lastScrollY, $onScroll$delegate, page, positionOffset);
   }

   public static void dispatchPageChange(MutableIntState $currentPage$delegate, State $onPageChanged$delegate, int page, int pageCount) {
      onPageChange($currentPage$delegate, $onPageChanged$delegate, page, pageCount);
   }

   public static void dispatchLoadError(Function0 onLoadError, MutableState $isLoading$delegate, MutableState $passwordText$delegate, MutableState $isPasswordWrong$delegate, MutableState $isAskingPassword$delegate, Throwable error) {
      onLoadFailed(onLoadError, $isLoading$delegate, $passwordText$delegate, $isPasswordWrong$delegate, $isAskingPassword$delegate, error);
   }

   public static Unit dispatchRestart(ViewerDocument document, Modifier modifier, Function0 onTap, Function2 onPageChanged, Function1 onScroll, Function0 onLoadError, Function0 onDismiss, int $changed, Composer $composer, int $force) {
      return restartPdfContent(document, modifier, onTap, onPageChanged, onScroll, onLoadError, onDismiss, $changed, $composer, $force);
   }

   public static void dispatchLoadComplete(float[] lastScrollY, PdfView pdfView, MutableState $isLoading$delegate, State $onPageChanged$delegate, MutableIntState $currentPage$delegate, int pageCount) {
      onLoadComplete(lastScrollY, pdfView, $isLoading$delegate, $onPageChanged$delegate, $currentPage$delegate, pageCount);
   }

   public static Unit dispatchPasswordDialog(MutableState $passwordInput$delegate, MutableState $isPasswordWrong$delegate, MutableState $passwordText$delegate, MutableState $isAskingPassword$delegate, MutableState $isLoading$delegate, MutableIntState $attemptCount$delegate, ContentScope scope, Composer $composer, int $changed) {
      return passwordDialogContent($passwordInput$delegate, $isPasswordWrong$delegate, $passwordText$delegate, $isAskingPassword$delegate, $isLoading$delegate, $attemptCount$delegate, scope, $composer, $changed);
   }

   public static DisposableEffectResult dispatchDispose(MutableState $view$delegate, DisposableEffectScope scope) {
      return disposeEffect($view$delegate, scope);
   }

   /**
    * Called by the factory lambda in PdfContent with the Context that AndroidView supplies.
    */
   public static PdfView dispatchCreateView(int backgroundColor, ViewerDocument document, MutableState $view$delegate, MutableState $passwordText$delegate, MutableIntState $currentPage$delegate, MutableState $onTap$delegate, float[] lastScrollY,
         MutableState $onScroll$delegate, MutableState $onPageChanged$delegate, MutableState $isLoading$delegate, Function0 onLoadError, MutableState $isPasswordWrong$delegate, MutableState $isAskingPassword$delegate, Context context) {
      return buildPdfView(backgroundColor, document, $view$delegate, $passwordText$delegate, $currentPage$delegate, $onTap$delegate, lastScrollY, $onScroll$delegate, $onPageChanged$delegate, $isLoading$delegate, onLoadError, $isPasswordWrong$delegate, $isAskingPassword$delegate, context);
   }

   public static Unit dispatchPasswordChange(MutableState $passwordInput$delegate, String value) {
      return onPasswordInputChange($passwordInput$delegate, value);
   }

   public static MutableIntState dispatchCreatePageState() {
      return createPageState();
   }
}
