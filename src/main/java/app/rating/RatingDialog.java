/*
 * Shows a five-star rating dialog in which tapping a star fills every star up to it and records
 * the rating in two shared flags. The star listeners set hasRated and feedbackMode and relabel the
 * action text. The submit listener on that text reads both flags. It opens an e-mail draft for one
 * to three stars or the app's store page for four or five, then dismisses. The view fields are
 * looked up in onCreate, so the listeners depend on the dialog having been created before any tap.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garletra.livelocation.numberlocator.R;

public class RatingDialog extends Dialog implements View.OnDragListener {

    /**
     * Null until onCreate looks them up; every star listener repaints all five images, so after
     * any tap the selected stars form an unbroken prefix.
     */
    public ImageView starOne;
    public ImageView starTwo;
    public ImageView starThree;
    public ImageView starFour;
    public ImageView starFive;
    public TextView rateUsText;

    /**
     * True after a one-, two- or three-star tap and false after four or five; on submit it decides
     * between the feedback e-mail and the store page.
     */
    public boolean feedbackMode = false;
    /**
     * Stays false until a star is tapped, so submitting before any rating only dismisses the
     * dialog.
     */
    public boolean hasRated = false;

    /**
     * Used for display density and string resources and to launch the e-mail or store intent.
     */
    public Context context;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rating_dialog);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Converts 400 dp to pixels for the window height: with density 2.0 the window is 800 px
        // tall, while the width fills the parent.
        final float scale = context.getResources().getDisplayMetrics().density;
        int heightInDP = (int) (400 * scale);
        getWindow().setLayout(width, heightInDP);
        starOne = (ImageView) findViewById(R.id.imgRatingOne);
        starTwo = (ImageView) findViewById(R.id.imgRatingTwo);
        starThree = (ImageView) findViewById(R.id.imgRatingThree);
        starFour = (ImageView) findViewById(R.id.imgRatingFour);
        starFive = (ImageView) findViewById(R.id.imgRatingFive);
        rateUsText = (TextView) findViewById(R.id.tvRateUs);


       // The rate-us text doubles as the submit button; the star listeners switch its label
       // between Feedback and Rate Us.
       rateUsText.setOnClickListener(new SubmitClickListener(this));
        starOne.setOnClickListener(new OneStarListener(this));
        starTwo.setOnClickListener(new TwoStarListener(this));
        starThree.setOnClickListener(new ThreeStarListener(this));
        starFour.setOnClickListener(new FourStarListener(this));
        starFive.setOnClickListener(new FiveStarListener(this));

    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        View view = (View) event.getLocalState();
        int action = event.getAction();

        // Toasts the dragged view's id on drag start or drop; returning false reports every drag
        // event as not handled.
        if (action == DragEvent.ACTION_DRAG_STARTED || action == DragEvent.ACTION_DROP) {
            Toast.makeText(context, String.valueOf(view.getId()), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Each star listener receives the dialog explicitly and sets all five images rather than only
     * the tapped star, so lowering a rating clears the higher stars.
     */
    public class OneStarListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public OneStarListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.starOne.setImageResource(R.drawable.ic_rating_selected);
            dialog.starTwo.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starThree.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starFour.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starFive.setImageResource(R.drawable.ic_rating_unselected);
            // One star counts as a low rating: submit will open the feedback e-mail, and the label
            // reads Feedback to match.
            dialog.feedbackMode = true;
            dialog.hasRated = true;
            dialog.rateUsText.setText("Feedback");
        }
    }

    /**
     * Two stars take the same low-rating path as one star, with the first two stars filled.
     */
    public class TwoStarListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public TwoStarListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.starOne.setImageResource(R.drawable.ic_rating_selected);
            dialog.starTwo.setImageResource(R.drawable.ic_rating_selected);
            dialog.starThree.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starFour.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starFive.setImageResource(R.drawable.ic_rating_unselected);
            dialog.feedbackMode = true;
            dialog.hasRated = true;
            dialog.rateUsText.setText("Feedback");
        }


    }

    /**
     * Three stars is the highest score that still leads to the feedback e-mail.
     */
    public class ThreeStarListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public ThreeStarListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.starOne.setImageResource(R.drawable.ic_rating_selected);
            dialog.starTwo.setImageResource(R.drawable.ic_rating_selected);
            dialog.starThree.setImageResource(R.drawable.ic_rating_selected);
            dialog.starFour.setImageResource(R.drawable.ic_rating_unselected);
            dialog.starFive.setImageResource(R.drawable.ic_rating_unselected);
            dialog.feedbackMode = true;
            dialog.hasRated = true;
            dialog.rateUsText.setText("Feedback");
        }


    }

    /**
     * Four stars is the lowest score that leads to the store page; clearing feedbackMode overrides
     * an earlier low tap.
     */
    public class FourStarListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public FourStarListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.starOne.setImageResource(R.drawable.ic_rating_selected);
            dialog.starTwo.setImageResource(R.drawable.ic_rating_selected);
            dialog.starThree.setImageResource(R.drawable.ic_rating_selected);
            dialog.starFour.setImageResource(R.drawable.ic_rating_selected);
            dialog.starFive.setImageResource(R.drawable.ic_rating_unselected);
            dialog.feedbackMode = false;
            dialog.hasRated = true;
            dialog.rateUsText.setText("Rate Us");
        }


    }

    /**
     * Five stars fill every image and take the same store-page path as four.
     */
    public class FiveStarListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public FiveStarListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.starOne.setImageResource(R.drawable.ic_rating_selected);
            dialog.starTwo.setImageResource(R.drawable.ic_rating_selected);
            dialog.starThree.setImageResource(R.drawable.ic_rating_selected);
            dialog.starFour.setImageResource(R.drawable.ic_rating_selected);
            dialog.starFive.setImageResource(R.drawable.ic_rating_selected);
            dialog.feedbackMode = false;
            dialog.hasRated = true;
            dialog.rateUsText.setText("Rate Us");
        }


    }

    /**
     * Acts on the flags left by the most recent star tap; every path through onClick ends by
     * dismissing the dialog.
     */
    public class SubmitClickListener implements View.OnClickListener {
        public final RatingDialog dialog;

        public SubmitClickListener(RatingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            if (dialog.hasRated) {
                if (dialog.feedbackMode) {
                    // Low ratings open an e-mail draft instead of the store page
                    Context context = dialog.context;
                    // A SENDTO intent with a mailto: URI is matched only by e-mail apps; the
                    // recipient, a subject containing the app name, and the body go in as extras.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
                    intent.putExtra("android.intent.extra.SUBJECT",
                            "Your valuable feedback - " + context.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "Release");
                    // The draft is started only when some app can handle the intent; if none can,
                    // nothing launches and the dialog still closes below.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } else {
                    // Opens the store details page for this app's own package name through a VIEW
                    // intent.
                    String packageName = dialog.context.getPackageName();
                    dialog.context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }

                // Dismissed after the intent is started; an unrated submit takes the else branch
                // and only dismisses.
                dialog.dismiss();

            } else dialog.dismiss();
        }


    }

}
