/*
 * View model that links an editor, its state and its position to an animated scroll value and an
 * event dispatcher. The constructor works out an initial offset from the state, editor and
 * position and wraps it in a spring-driven ScrollState. Drawing, compose events and editor events
 * all go to a Dispatcher built from two EditorCallbacks. relaunchJob cancels any running job and
 * starts new coroutines on the view model's scope.
 */
package unnamed;

public final class EditorViewModel extends ViewModel implements InputHandler, GestureHandler, LayoutListener, LifecycleListener {
   public Job job;
   public EditorState editorState;
   public Editor editor;
   public Position position;
   public boolean isDragging;
   public final MutableState stateFlow;
   public final ScrollState scrollState;
   public final Dispatcher flow;

   public EditorViewModel(EditorState editorState, Editor editor, Position position, boolean isDragging) {
      this.editorState = editorState;
      this.editor = editor;
      this.position = position;
      this.isDragging = isDragging;
      MutableState state = StateFactory.create(new Tuple(0L));
      this.stateFlow = state;
      // The initial offset uses item1 of the starting Tuple in stateFlow, which is 0.
      long offset = Layouts.compute(this.editorState, this.editor, this.position, ((Tuple)this.stateFlow.getValue()).item1);
      FloatUtils initialValue = new FloatUtils(offset);
      long threshold = SpringDefaults.threshold;
      FloatUtils visibilityThreshold = new FloatUtils(threshold);
      ScrollState scrollState = new ScrollState(initialValue, SpringDefaults.spring, visibilityThreshold, 8);
      this.scrollState = scrollState;
      EditorCallback firstCallback = new EditorCallback(this, (byte)0);
      EditorCallback secondCallback = new EditorCallback(this, (byte)1);
      EqualityPolicy policy = EqualityPolicy.REFERENTIAL;
      Dispatcher dispatcher = new Dispatcher(firstCallback, secondCallback, policy);
      // The dispatcher is registered through delegate before it is stored in flow.
      this.delegate(dispatcher);
      this.flow = dispatcher;
   }

   @Override
   public final void onComposeEvent(ComposeEvent event) {
      this.flow.onComposeEvent(event);
   }

   @Override
   public final void onCleared() {
      // Clearing the view model runs relaunchJob.
      this.relaunchJob();
   }

   public final void relaunchJob() {
      Job current = this.job;
      if (current != null) {
         current.cancel(null);
      }

      this.job = null;
      // 9205357640488583168L marks an unspecified value (NaN in both packed halves).
      if (!this.isDragging && (((FloatUtils)this.scrollState.getValue()).value & 9223372034707292159L) != 9205357640488583168L) {
         Coroutines.launch(this.getScope(), null, new ResetJob(this, null, (byte)18), 1);
      }

      // Only this launch is stored in job, so the next relaunchJob cancels it but leaves the reset
      // running.
      this.job = Coroutines.launch(this.getScope(), null, new RelaunchJob(this, null, (byte)8), 3);
   }

   public final void dispatchEvent(EditorEvent event) {
      this.flow.dispatchEvent(event);
   }

   @Override
   public final void onDraw(DrawScope scope) {
      DrawContext context = (DrawContext)scope;
      // The context is flushed before the dispatcher draws.
      context.flush();
      this.flow.onDraw(context);
   }
}
