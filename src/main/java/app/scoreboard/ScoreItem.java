/*
 * Base score-board cell: id identifies the cell for diffing, textColor and backgroundRes style
 * native cells, and text and tag carry Gson annotations for the web view JSON.
 */
package app.scoreboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public abstract class ScoreItem {

    public long id;
    public int textColor;
    public int backgroundRes;
    public @Expose @SerializedName("text") CharSequence text;
    public @Expose @SerializedName("tag") String tag;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScoreItem scoreItem = (ScoreItem) o;
        // All five fields take part and text and tag are dereferenced, so both must be non-null;
        // cells of different subclasses never compare equal.
        return this.id == scoreItem.id &&
                this.textColor == scoreItem.textColor &&
                this.backgroundRes == scoreItem.backgroundRes &&
                this.text.equals(scoreItem.text) &&
                this.tag.equals(scoreItem.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, textColor, backgroundRes, text, tag);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
