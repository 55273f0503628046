/*
 * Walks the first textEnd characters of text as a java.text.CharacterIterator that begins at index
 * 0, and returns 0xFFFF, the interface's DONE value, when no character lies at the position.
 * Example with "abc" and end 3: last gives 'c' at 2, next gives DONE at 3, and previous gives 'c'
 * at 2 again.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public int position;
    public final CharSequence text;
    public final int textEnd;

    public CharSequenceIterator(CharSequence charSequence,int end) {
        super();
        this.text = charSequence;
        this.textEnd = end;
        this.position = 0;
    }

    public Object clone() {
        try {
            // CharacterIterator extends Cloneable, so Object.clone makes a shallow copy that
            // shares text and copies position.
            return super.clone();
        }
        catch(CloneNotSupportedException ex) {
            throw new InternalError();
        }
    }

    @Override
    public char current() {
        return this.position == this.textEnd ? 0xFFFF : this.text.charAt(this.position);
    }

    @Override
    public char first() {
        this.position = 0;
        return this.current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return this.textEnd;
    }

    @Override
    public int getIndex() {
        return this.position;
    }

    @Override
    public char last() {
        int end = this.textEnd;
        // Empty text parks position at 0 and reports DONE instead of reading index -1.
        if(end == 0) {
            this.position = end;
            return 0xFFFF;
        }
        this.position = end - 1;
        return this.text.charAt(this.position);
    }

    @Override
    public char next() {
        this.position = this.position + 1;
        int index = this.position;
        if(index >= this.textEnd) {
            this.position = this.textEnd;
            return 0xFFFF;
        }
        return this.text.charAt(index);
    }

    @Override
    public char previous() {
        // At the start, previous reports DONE without moving, while next clamps position to
        // textEnd.
        if(this.position <= 0) {
            return 0xFFFF;
        }
        this.position = this.position - 1;
        return this.text.charAt(this.position);
    }

    @Override
    public char setIndex(int index) {
        // textEnd itself is accepted, so setIndex(textEnd) returns DONE through current.
        if(index > this.textEnd || index < 0) {
            Util.illegalArgument("invalid position");
            return 0;
        }
        this.position = index;
        return this.current();
    }
}
