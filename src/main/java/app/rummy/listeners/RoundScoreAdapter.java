/*
 * Shows one score-entry row per RoundScore in a RecyclerView and keeps each row's text in step
 * with its RoundScore. onBindViewHolder fills a row, restores either typed text or an option chip,
 * then attaches a ScoreTextWatcher and records it in watchers, so the next bind of that field can
 * detach it before writing new text. Chip clicks reach applyChipOption through the listener
 * classes; it writes the option's label into the field, and the watcher maps that label back to an
 * optionKind and a score read from the view model's currentSession. Rows with viewType 2 are
 * inflated collapsed to zero size.
 */
package app.rummy.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.XmlRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evsara.rummy.R;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RoundScoreAdapter extends RecyclerView.Adapter {

  /**
   * Row data. A position captured by a watcher indexes this list directly.
   */
  public final List<RoundScore> rounds;
  public final GameViewModel viewModel;
  // So that the watcher can be removed before setting text
  public final HashMap<EditText,ScoreTextWatcher> watchers;
  /**
   * Read only in onBindViewHolder, so changing it shows only after rows are rebound.
   */
  public boolean chipsVisible;

  public class RoundViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lets the chip listeners reach the view model and the adapter state through the holder.
     */
    final RoundScoreAdapter adapter;
    public TextView nameView, previousTotalView;
    public EditText scoreEdit;
    public TextInputLayout scoreLayout;
    public ChipGroup chipGroup;

    public RoundViewHolder(@NonNull View itemView) {
      super(itemView);
      adapter = RoundScoreAdapter.this;
      nameView = itemView.findViewById(R.id.tv_name);
      previousTotalView = itemView.findViewById(R.id.tv_previous_total);
      scoreEdit = itemView.findViewById(R.id.edt_enter_score);
      chipGroup = itemView.findViewById(R.id.score_options_chip_group);
      scoreLayout = itemView.findViewById(R.id.edt_score_layout);
    }

    /**
     * Puts the option text into the score field and shows it
     * as a chip read from an _.xml_ resource.
     *
     * @param context used to read the chip resource
     * @param optionText string resource of the option text
     * @param optionAttrs The <strong style="color: blue;">R.xml.chip_*</strong>
     * resource file containing a chip definition.
     */
    public final void applyChipOption(Context context,
                                 @StringRes
                              final int optionText,
                                 @XmlRes final int optionAttrs)
    {
      // Clears any error left on the field before its text is replaced.
      scoreEdit.setError(null);
      // With a watcher attached, this label reaches afterTextChanged, which turns it into an
      // optionKind and a stored score.
      scoreEdit.setText(optionText);
      ChipDrawable chipDrawable;
      XmlResourceParser parser
          = context.getResources().getXml(optionAttrs);
      AttributeSet attributeSet = null;
      try {
        // Check the starting tag for a chip resource
        int type;
        // Skips everything before the first start tag, or stops at the end of the document when no
        // start tag exists.
        while ((type = parser.next())
                   != XmlPullParser.START_TAG
                   && type != XmlPullParser.END_DOCUMENT) {
          // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
          throw new XmlPullParserException(
              "No start tag found");
        }
        // Only a chip root element is accepted.
        if (!TextUtils.equals(
            parser.getName(), "chip")) {
          throw new XmlPullParserException(
              "Must have a <chip> start tag");
        }
        // Everything looks good; get the attributes for the chip
        attributeSet = Xml.asAttributeSet(parser);
      } catch (XmlPullParserException | IOException e) {
        // Parse and read failures surface as a missing resource; for example, an id of 255 is
        // reported as #0xff, with the original exception kept as the cause.
        Resources.NotFoundException exception
            = new Resources.NotFoundException(
            "Can't load badge resource ID #0x" +
                Integer.toHexString(optionAttrs));
        exception.initCause(e);
        // Closed here only on failure. On success the parser stays open until the chip is built,
        // because the AttributeSet reads from it.
        parser.close();
        throw exception;
      }
      // A value of 0 means the resource sets no style, so the Entry chip style is used instead.
      int styleAttribute = attributeSet.getStyleAttribute();
      chipDrawable = ChipDrawable.createFromAttributes(
          context,
          attributeSet,
          R.attr.chipStandaloneStyle,
          styleAttribute == 0
              ? R.style.Widget_MaterialComponents_Chip_Entry
              : styleAttribute
      );
      parser.close();

      chipDrawable.setChipMinHeight(
          context.getResources().getDimension(R.dimen.chip_min_height));
      chipDrawable.setTextAppearanceResource(R.style.ChipTextAppearance);
      // Bounds use the intrinsic width and the minimum height set just above; without them the
      // ImageSpan would draw the chip with empty bounds.
      chipDrawable.setBounds(
          0, 0,
          chipDrawable.getIntrinsicWidth(),
          (int) chipDrawable.getChipMinHeight()
      );
      ImageSpan imageSpan
          = new ImageSpan(chipDrawable);
      Editable text = scoreEdit.getText();
      // The span covers the whole label, so the field shows the chip where the text would be.
      text.setSpan(
          imageSpan,
          0,
          text.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      // Disabled so the label can't be edited into text the watcher no longer recognises;
      // ClearScoreListener turns it back on.
      scoreEdit.setEnabled(false);
      scoreLayout.setEndIconOnClickListener(
          new ClearScoreListener(scoreEdit));
    }
  }

  /**
   * Copies every text change of one field into the RoundScore at a fixed position.
   */
  public class ScoreTextWatcher implements TextWatcher {

    public final int position;

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Each check compares the text to an option label, ignoring case. Example: if the text equals
     * the open drop label, enteredScore becomes currentSession.openCount as a string and
     * optionKind becomes 2; show always stores "0".
     */
    @Override public void afterTextChanged(Editable s) {
      String text = s.toString();
      RoundScore score = rounds.get(position);
      if (text.equalsIgnoreCase(viewModel.getApplication()
                                    .getString(R.string.open_drop))) {
        score.enteredScore = String.format("%s",
            viewModel.currentSession.openCount);
        score.optionKind = 2;
      } else if (text.equalsIgnoreCase(viewModel.getApplication()
                                           .getString(R.string.show))) {
        score.enteredScore = String.format("%s",
            0);
        score.optionKind = 1;
      } else if (text.equalsIgnoreCase(viewModel.getApplication()
                                           .getString(R.string.middle_drop))) {
        score.enteredScore = String.format("%s",
            viewModel.currentSession.middleCount);
        score.optionKind = 3;
      } else if (text.equalsIgnoreCase(viewModel.getApplication()
                                           .getString(R.string.full_count))) {
        score.enteredScore = String.format("%s",
            viewModel.currentSession.fullCount);
        score.optionKind = 4;
      } else {
        // Any other text, including an empty field, is stored verbatim as a typed score.
        score.enteredScore = text;
        score.optionKind = 0;
      }
    }

    public ScoreTextWatcher(int position) {
      this.position = position;
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    var view
        = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_add_round, parent, false);
    // Hidden rows still get a holder, but as a zero-size, GONE view so they take no space.
    if (viewType == 2) {
      view.setVisibility(View.GONE);
      view.setLayoutParams(
          new RecyclerView.LayoutParams(0, 0)
      );
    } else {
      view.setVisibility(View.VISIBLE);
      view.setLayoutParams(new RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT,
          RecyclerView.LayoutParams.WRAP_CONTENT));
    }
    return new RoundViewHolder(view);
  }

  @Override public int getItemCount() {
    return rounds.size();
  }

  @Override
  public int getItemViewType(int position) {
    // RoundScore defaults to viewType 1, so rows are visible unless set to 2.
    return rounds.get(position).viewType;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    var roundHolder =
        (RoundViewHolder) holder;
    var round = roundHolder.adapter.rounds.get(position);
    roundHolder.nameView.setText(round.playerName);
    // Shows the player's existing total; the default locale decides how the digits are written.
    roundHolder.previousTotalView.setText(String.format(
        Locale.getDefault(),
        "Score: %d",
        round.score
    ));
    roundHolder.chipGroup.setVisibility(
        roundHolder.adapter.chipsVisible
            ?
            View.VISIBLE
            : View.GONE
    );
    // Detached before any text is written; otherwise the old watcher, still holding its old
    // position, would overwrite another row's RoundScore with this row's text.
    var watcher = roundHolder.adapter.watchers.remove(roundHolder.scoreEdit);
    roundHolder.scoreEdit.removeTextChangedListener(watcher);
    // Empty clears the field, optionKind 1 to 4 redraws its chip, anything else restores the typed
    // text. A recycled field may still be disabled by its last chip.
    roundHolder.scoreEdit.setEnabled(true);
    // An optionKind from 1 to 4 redraws that option's chip from its label instead of showing the
    // stored number.
    if (TextUtils.isEmpty(round.enteredScore)) {
      roundHolder.scoreEdit.setText("");
    } else if (round.optionKind == 1) {
      roundHolder.applyChipOption(
          roundHolder.itemView.getContext(),
          R.string.show,
          R.xml.chip_show
      );
    } else if (round.optionKind == 2) {
      roundHolder.applyChipOption(
          roundHolder.itemView.getContext(),
          R.string.open_drop,
          R.xml.chip_open_drop
      );
    } else if (round.optionKind == 3) {
      roundHolder.applyChipOption(
          roundHolder.itemView.getContext(),
          R.string.middle_drop,
          R.xml.chip_middle_drop
      );
    } else if (round.optionKind == 4) {
      roundHolder.applyChipOption(
          roundHolder.itemView.getContext(),
          R.string.full_count,
          R.xml.chip_full_count
      );
    } else {
      roundHolder.scoreEdit.setText(round.enteredScore);
    }
    // Attached only after the field is filled, so restoring the row doesn't write back into its
    // RoundScore.
    watcher =
        roundHolder.adapter.new ScoreTextWatcher(position);
    roundHolder.scoreEdit.addTextChangedListener(watcher);
    roundHolder.adapter.watchers.put(roundHolder.scoreEdit, watcher);
    var chipGroup = roundHolder.chipGroup;
    var editText = roundHolder.scoreEdit;

    // Set listeners for scoring options chips
    chipGroup.findViewById(R.id.btn_show)
        .setOnClickListener(new ShowChipListener(roundHolder));
    // A new listener is set on each bind so every chip acts on the holder bound now.
    chipGroup.findViewById(R.id.btn_open_drop)
        .setOnClickListener(new OpenDropListener(roundHolder));
    chipGroup.findViewById(R.id.btn_middle_drop)
        .setOnClickListener(new MiddleDropListener(roundHolder));
    chipGroup.findViewById(R.id.btn_full_count)
        .setOnClickListener(new FullCountListener(roundHolder));
    View previousTotalButton
        = chipGroup.findViewById(R.id.btn_out);
    // The out chip gets the field as well, since it fills the field with text instead of drawing a
    // chip.
    previousTotalButton.setOnClickListener(
        new PreviousTotalListener(roundHolder, editText));
  }

  @Override
  public long getItemId(int position) {
    // Row ids come from playerId, so each id follows its player rather than its position.
    return rounds.get(position).playerId;
  }

  public RoundScoreAdapter(List<RoundScore> rounds,
                    GameViewModel viewModel) {
    this.rounds = rounds;
    this.viewModel = viewModel;
    // Starts empty; entries are added and replaced as rows are bound.
    watchers = new HashMap<>();
  }
}
