/*
 * Gives typed access to the views of the fragment_calendar layout. The inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up each required child by id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. When every lookup succeeds, bind passes the views to the private constructor,
 * which only stores them, so a built binding never holds a null field. The root is a
 * RelativeLayout, reachable both through getRoot and through listMainRl.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; it is the same object that bind
   * stores in listMainRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below, except listMainRl, is a descendant of the root found by its resource
   * id in bind. bind checks each one for null before construction, so none is null on a built
   * binding.
   */
  @NonNull
  public final LinearLayout cardCelebratingLL;

  @NonNull
  public final LinearLayout cardCelebratingTopLL;

  @NonNull
  public final LinearLayout cardEvLL;

  @NonNull
  public final LinearLayout cardEvTopLL;

  @NonNull
  public final LinearLayout cardImeniniLL;

  @NonNull
  public final LinearLayout cardImeniniTopLL;

  /**
   * divider1 to divider5 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Not a child: bind fills this by casting rootView, not by an id lookup, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final LinearLayout llAllCards;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final LinearLayout llGetFull;

  @NonNull
  public final LinearLayout llInflateDailyDataHere;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOpenMorningEvening;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Unlike the root, this ScrollView is a descendant found by its id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCelebrating;

  @NonNull
  public final TextView tvCelebratingTitle;

  @NonNull
  public final TextView tvEvangCht;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvGetFull;

  @NonNull
  public final TextView tvImenini;

  @NonNull
  public final TextView tvImeniniTitle;

  @NonNull
  public final TextView tvNeedInetForCalendar;

  @NonNull
  public final TextView tvOpenMorningEvening;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsHeader;

  @NonNull
  public final TextView tvTropariLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores the views as given; bind, its sole caller, has already rejected every null before
   * it runs.
   */
  private FragmentCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardCelebratingLL, @NonNull LinearLayout cardCelebratingTopLL,
      @NonNull LinearLayout cardEvLL, @NonNull LinearLayout cardEvTopLL,
      @NonNull LinearLayout cardImeniniLL, @NonNull LinearLayout cardImeniniTopLL,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull RelativeLayout listMainRl,
      @NonNull LinearLayout llAllCards, @NonNull LinearLayout llFast,
      @NonNull LinearLayout llGetFull, @NonNull LinearLayout llInflateDailyDataHere,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llOpenMorningEvening,
      @NonNull LinearLayout llTips, @NonNull ScrollView scrollView, @NonNull TextView tvCelebrating,
      @NonNull TextView tvCelebratingTitle, @NonNull TextView tvEvangCht, @NonNull TextView tvFast,
      @NonNull TextView tvGetFull, @NonNull TextView tvImenini, @NonNull TextView tvImeniniTitle,
      @NonNull TextView tvNeedInetForCalendar, @NonNull TextView tvOpenMorningEvening,
      @NonNull TextView tvTips, @NonNull TextView tvTipsHeader, @NonNull TextView tvTropariLabel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardCelebratingLL = cardCelebratingLL;
    this.cardCelebratingTopLL = cardCelebratingTopLL;
    this.cardEvLL = cardEvLL;
    this.cardEvTopLL = cardEvTopLL;
    this.cardImeniniLL = cardImeniniLL;
    this.cardImeniniTopLL = cardImeniniTopLL;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.listMainRl = listMainRl;
    this.llAllCards = llAllCards;
    this.llFast = llFast;
    this.llGetFull = llGetFull;
    this.llInflateDailyDataHere = llInflateDailyDataHere;
    this.llMain = llMain;
    this.llOpenMorningEvening = llOpenMorningEvening;
    this.llTips = llTips;
    this.scrollView = scrollView;
    this.tvCelebrating = tvCelebrating;
    this.tvCelebratingTitle = tvCelebratingTitle;
    this.tvEvangCht = tvEvangCht;
    this.tvFast = tvFast;
    this.tvGetFull = tvGetFull;
    this.tvImenini = tvImenini;
    this.tvImeniniTitle = tvImeniniTitle;
    this.tvNeedInetForCalendar = tvNeedInetForCalendar;
    this.tvOpenMorningEvening = tvOpenMorningEvening;
    this.tvTips = tvTips;
    this.tvTipsHeader = tvTipsHeader;
    this.tvTropariLabel = tvTropariLabel;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout and identical to listMainRl.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the root in the XML are not applied and
   * the view stays detached until a caller adds it.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout parameters for that parent's type, while
   * inflation itself always runs detached.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // Attaching here by addView, after a detached inflate, keeps root pointing at the layout's own
    // root; inflating with attach set would return the parent instead. attachToParent true
    // therefore needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so a mismatched layout fails here rather
    // than on first use of a field.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be a RelativeLayout holding every required
   * id among its descendants. A view of the wrong class under an id, or a root of another type,
   * ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported after it.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Only the
    // first miss is reported: with both divider2 and tvFast absent, the lookups stop at divider2
    // and tvFast is never checked.
    missingId: {
      id = R.id.cardCelebratingLL;
      LinearLayout cardCelebratingLL = ViewBindings.findChildViewById(rootView, id);
      if (cardCelebratingLL == null) {
        break missingId;
      }

      id = R.id.cardCelebratingTopLL;
      LinearLayout cardCelebratingTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cardCelebratingTopLL == null) {
        break missingId;
      }

      id = R.id.cardEvLL;
      LinearLayout cardEvLL = ViewBindings.findChildViewById(rootView, id);
      if (cardEvLL == null) {
        break missingId;
      }

      id = R.id.cardEvTopLL;
      LinearLayout cardEvTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cardEvTopLL == null) {
        break missingId;
      }

      id = R.id.cardImeniniLL;
      LinearLayout cardImeniniLL = ViewBindings.findChildViewById(rootView, id);
      if (cardImeniniLL == null) {
        break missingId;
      }

      id = R.id.cardImeniniTopLL;
      LinearLayout cardImeniniTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cardImeniniTopLL == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // The cast comes after the eleven card and divider lookups, so a root of the wrong type with
      // one of those children missing reports the missing child, not the cast failure.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.llAllCards;
      LinearLayout llAllCards = ViewBindings.findChildViewById(rootView, id);
      if (llAllCards == null) {
        break missingId;
      }

      id = R.id.llFast;
      LinearLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.llGetFull;
      LinearLayout llGetFull = ViewBindings.findChildViewById(rootView, id);
      if (llGetFull == null) {
        break missingId;
      }

      id = R.id.llInflateDailyDataHere;
      LinearLayout llInflateDailyDataHere = ViewBindings.findChildViewById(rootView, id);
      if (llInflateDailyDataHere == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOpenMorningEvening;
      LinearLayout llOpenMorningEvening = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMorningEvening == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCelebrating;
      TextView tvCelebrating = ViewBindings.findChildViewById(rootView, id);
      if (tvCelebrating == null) {
        break missingId;
      }

      id = R.id.tvCelebratingTitle;
      TextView tvCelebratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCelebratingTitle == null) {
        break missingId;
      }

      id = R.id.tvEvangCht;
      TextView tvEvangCht = ViewBindings.findChildViewById(rootView, id);
      if (tvEvangCht == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tvGetFull;
      TextView tvGetFull = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFull == null) {
        break missingId;
      }

      id = R.id.tvImenini;
      TextView tvImenini = ViewBindings.findChildViewById(rootView, id);
      if (tvImenini == null) {
        break missingId;
      }

      id = R.id.tvImeniniTitle;
      TextView tvImeniniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImeniniTitle == null) {
        break missingId;
      }

      id = R.id.tvNeedInetForCalendar;
      TextView tvNeedInetForCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInetForCalendar == null) {
        break missingId;
      }

      id = R.id.tvOpenMorningEvening;
      TextView tvOpenMorningEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMorningEvening == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsHeader;
      TextView tvTipsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHeader == null) {
        break missingId;
      }

      id = R.id.tvTropariLabel;
      TextView tvTropariLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTropariLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view; the root is cast again for the
      // constructor's rootView argument.
      return new FragmentCalendarBinding((RelativeLayout) rootView, cardCelebratingLL,
          cardCelebratingTopLL, cardEvLL, cardEvTopLL, cardImeniniLL, cardImeniniTopLL, divider1,
          divider2, divider3, divider4, divider5, listMainRl, llAllCards, llFast, llGetFull,
          llInflateDailyDataHere, llMain, llOpenMorningEvening, llTips, scrollView, tvCelebrating,
          tvCelebratingTitle, tvEvangCht, tvFast, tvGetFull, tvImenini, tvImeniniTitle,
          tvNeedInetForCalendar, tvOpenMorningEvening, tvTips, tvTipsHeader, tvTropariLabel,
          txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
