package unnamed;

public class TextToken extends Token {
   public static final String NULL_CHAR = String.valueOf('\u0000');
   public final FocusHolder buffer = new FocusHolder((byte)21, false);

   public TextToken(TextToken other) {
      super(5);
      this.startPos = other.startPos;
      this.endPos = other.endPos;
      String text = other.buffer.getText();
      this.buffer.clear();
      this.buffer.text = text;
   }

   @Override
   public final void reset() {
      this.startPos = -1;
      this.endPos = -1;
      this.buffer.clear();
   }

   @Override
   public String toString() {
      return this.buffer.getText();
   }

   public TextToken() {
      super(5);
   }
}
