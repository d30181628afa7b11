/*
 * Shows a theme's preview screen: a blurred cover background, a phone image holding a ViewPager
 * that cycles through preview screenshots from the assets, and a side list of other themes filled
 * by WebHandler. onCreate starts the StartApp splash and then runs initViews, setLayoutViews and
 * setData in that order, because the later two use the views the first one finds. The slideshow
 * runnable, the openFull/closeFull zoom and the lifecycle callbacks share mHandler and the
 * animating flag. Tapping a page zooms it between rectSmall and rectFull, which are measured after
 * layout. The apply button hands the theme to the component WebHandler names, and the timestamps
 * stored there and in feedback decide when the rate dialog appears.
 */
package galnetia.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class ThemeListActivity extends Activity {
    /**
     * Subclasses return the value passed to StartAppSDK.initParams. It is only called on API 21
     * and above.
     */
    protected abstract String onInit();

    private ListView mListView;
    private ImageView imageBackground;
    private ViewPager mViewPager;
    private ImageView imagePhone;

    private View viewContent;
    private View viewFull;
    private ImageView imageFull;
    /**
     * The pager's on-screen bounds in window coordinates. It is filled after the first layout pass
     * and used as the start or end of the zoom animation.
     */
    private final Rect rectSmall = new Rect();
    /**
     * The full-width target rectangle for the zoomed preview, centred vertically on the display.
     */
    private final Rect rectFull = new Rect();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Auto-advances the slideshow every 2000 ms and reposts itself, so it keeps running until a
     * removeCallbacks call stops it.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            // The slideshow wraps around. With five pages, from page 4 next is 5, which is not
            // less than 5, so it goes back to page 0.
            if (next < pagerAdapter.getCount()) {
                mViewPager.setCurrentItem(next, true);
            } else {
                mViewPager.setCurrentItem(0, true);
            }
            mHandler.postDelayed(this, 2000);
        }
    };
    private WebHandler mWebHandler;
    private PagerAdapter pagerAdapter;
    /**
     * Set while a zoom animation runs so that openFull and closeFull ignore taps and back presses
     * until onAnimationEnd clears it.
     */
    private boolean animating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API levels below 21 the SDK is not initialised here, but the splash is still
        // requested.
        if (Build.VERSION.SDK_INT >= 21) {
            StartAppSDK.initParams(this, onInit());
        }
        super.onCreate(savedInstanceState);
        SplashConfig splashConfig = new SplashConfig();
        splashConfig
                .setTheme(SplashConfig.Theme.USER_DEFINED)
                .setCustomScreen(R.layout.activity_splash);
        StartAppAd.showSplash(this, savedInstanceState, splashConfig);
        setContentView(R.layout.activity_themelist);
        initViews();
        setLayoutViews();
        setData();
    }

    private void initViews() {
        viewContent = findViewById(R.id.theme_content);
        viewFull = findViewById(R.id.screen_full);
        imageFull = findViewById(R.id.image_full);
        viewFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFull();
            }
        });
        mListView = findViewById(R.id.list);
        imageBackground = findViewById(R.id.background_blur);
        mViewPager = findViewById(R.id.pager);
        imagePhone = findViewById(R.id.phone);
    }

    private void setLayoutViews() {
        // The theme list takes 32% of the screen width, for example 345 px on a 1080 px screen.
        // top_layout is then given the same width so the two line up.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.32f);
        mListView.setLayoutParams(layoutParams);
        View view = findViewById(R.id.top_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = layoutParams.width;
        view.setLayoutParams(params);
        // Sizes can only be read once the phone image has been laid out. The listener removes
        // itself so the resizing runs once and does not retrigger on the layout changes it causes.
        imagePhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imagePhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = imagePhone.getWidth();
                int h = imagePhone.getHeight();
                float ratio = 0.62305295f;
                // The phone image is fitted to the fixed width-to-height ratio inside its space.
                // With w=600 and h=1000, 600/1000=0.6 is below the ratio, so h becomes
                // 600/0.62305295, about 963, and w stays 600.
                if (ratio > w * 1f / h) {
                    h = (int) (w / ratio);
                } else {
                    w = (int) (h * ratio);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                imagePhone.setLayoutParams(params);
                // The pager sits inside the phone image, anchored at the bottom, at 84% of its
                // width and about 86% of its height, with a 7.5% side margin. For w=600 that is
                // 504 px wide with 45 px margins.
                final int newWidth = (int) (w * 0.84f);
                final int newHeight = (int) (h * 0.8598131f);
                int marginSide = (int) (w * 0.075f);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(newWidth, newHeight);
                params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params2.leftMargin = params2.rightMargin = marginSide;
                mViewPager.setLayoutParams(params2);
                // The location is read after a post so that the new pager layout params have been
                // applied before getLocationInWindow runs.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        mViewPager.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];
                        rectSmall.set(x, y, x + newWidth, y + newHeight);
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        // The full rectangle spans the display width with a height of 1.6388888
                        // times that width, centred vertically. On a 1080x2340 display that is
                        // 1770 px tall with top y=285.
                        int full = (int) (metrics.widthPixels * 1.6388888f);
                        y = (metrics.heightPixels - full) / 2;
                        rectFull.set(0, y, metrics.widthPixels, y + full);
                    }
                });
            }
        });
    }

    private void setData() {
        // Loads the bundled cover asset through Glide and shows it blurred behind the content.
        Glide.with(this).asBitmap().load(Uri.parse("file:///android_asset/preview/cover.webp"))
                .transform(new BlurTransform(this))
                .into(imageBackground);
        final Adapter adapter = new Adapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Model model = adapter.getItem(position);
                // Opens the store page of the tapped theme. If no app can handle the market URI,
                // the exception is swallowed and nothing happens.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.packageName)));
                } catch (Exception ignored) {
                }
            }
        });
        final Button btn = findViewById(R.id.apply);
        mViewPager.setPageTransformer(false, new ParallaxPageTransformer());
        pagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mWebHandler = new WebHandler() {
            @Override
            void onThemes(List<Model> models) {
                // When no usable component package is known, the apply button switches to its
                // alternate label.
                if (COMPONENT_PACKAGE == null || !isInstalled(ThemeListActivity.this, COMPONENT_PACKAGE))
                    btn.setText(R.string.btn_apply_this_theme2);
                // The list and its header are only shown when there are themes. The rate prompt is
                // only considered here, after a non-empty result arrives.
                if (models.size() > 0) {
                    findViewById(R.id.shadow).setVisibility(View.VISIBLE);
                    findViewById(R.id.top_layout).setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                    adapter.setItems(models);
                    shouldShowRateDialog();
                } else {
                    findViewById(R.id.shadow).setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    findViewById(R.id.top_layout).setVisibility(View.GONE);
                }
            }

            @Override
            Context getContext() {
                return getApplicationContext();
            }
        };
        // Removing the runnable before posting it keeps a single slideshow timer even if one was
        // already queued.
        mWebHandler.call();
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 2000);
    }

    @Override
    protected void onPause() {
        // Stops the slideshow while the activity is not in the foreground. onResume restarts it.
        mHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first prevents a second copy of the runnable from being queued, which would
        // make the pager advance twice per interval.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 2000);
    }

    public void onMoreClick(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_feedback) {
                    feedback();
                } else if (id == R.id.menu_policy) {
                    readPolicy();
                } else if (id == R.id.menu_unistall) {
                    uninstall();
                } else if (id == R.id.menu_share) {
                    share();
                } else {
                    return false;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    public void onApplyClick(View v) {
        try {
            // With no component package known, connectivity decides the message: the error dialog
            // when online, the no-network dialog otherwise. Both offer a retry through load.
            if (WebHandler.COMPONENT_PACKAGE == null) {
                if (WebHandler.checkInternetConnection(this)) { // check internet
                    errorDialog();
                } else {
                    noNetworkDialog();
                }
            } else if (Build.VERSION.SDK_INT < 30 && !WebHandler.isInstalled(this, WebHandler.COMPONENT_PACKAGE)) {
                showInstallLauncherDialog();
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName(WebHandler.COMPONENT_PACKAGE, WebHandler.COMPONENT_CLASS);
                    intent.putExtra("package", getPackageName());
                    startActivity(intent);
                    // The apply time is written with commit, synchronously, before finish.
                    // shouldShowRateDialog needs it to be non-zero before it will ever prompt.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit().putLong("_apply_time",
                            System.currentTimeMillis()).commit();
                    finish();
                } catch (Exception e) {
                    showInstallLauncherDialog();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.title_dialog_nolauncher, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens this app's own store page. Only when that succeeds does it record the time and
     * increment _rate_count, which shouldShowRateDialog uses to space out later prompts.
     */
    private void feedback() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            preferences.edit().putLong("_rate_time", System.currentTimeMillis())
                    .putInt("_rate_count", preferences.getInt("_rate_count", 0) + 1)
                    .apply();
        } catch (Exception ignored) {
        }
    }

    private void share() {
        try {
            String shareMessage = getString(R.string.intent_share_message, getString(R.string.app_name));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\n https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        } catch (Exception ignored) {
        }
    }

    private void readPolicy() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/p/privacy-policy.html")));
        } catch (Exception ignored) {
        }
    }

    private void uninstall() {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Zooms the tapped preview from the pager bounds to the full rectangle. It is ignored while
     * another zoom is running.
     */
    private void openFull(final String item) {
        if (animating)
            return;
        animating = true;
        // The status bar is hidden for the full view and restored at the end of closeFull.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        viewFull.setVisibility(View.VISIBLE);
        // The slideshow is paused so the pager does not move under the zoomed image. closeFull
        // reposts it.
        mHandler.removeCallbacks(mRunnable);
        Glide.with(this).asBitmap().load(Uri.parse("file:///android_asset/preview/" + item))
                .into(imageFull);
        animate(rectSmall, rectFull).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // The content is hidden only after the zoom ends, so it stays visible behind the
                // image while it grows.
                viewContent.setVisibility(View.INVISIBLE);
            }
        })
                .start();
    }

    /**
     * Reverses openFull. The content is made visible first so it is already in place while the
     * image shrinks back onto the pager.
     */
    private void closeFull() {
        if (animating)
            return;
        animating = true;
        viewContent.setVisibility(View.VISIBLE);
        animate(rectFull, rectSmall).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewFull.setVisibility(View.GONE);
                // Restarts the slideshow with a fresh 2000 ms delay, with no duplicate runnable
                // queued.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 2000);
                animating = false;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        })
                .start();
    }

    /**
     * Places imageFull exactly over `from` at scale 1 and returns an unstarted animator that moves
     * and scales it to cover `to`. Callers attach a listener and call start.
     */
    private ViewPropertyAnimator animate(Rect from, Rect to) {
        imageFull.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = imageFull.getLayoutParams();
        layoutParams.width = from.width();
        layoutParams.height = from.height();
        imageFull.setLayoutParams(layoutParams);
        imageFull.setX(from.left);
        imageFull.setY(from.top);
        imageFull.setScaleX(1);
        imageFull.setScaleY(1);
        // The distance between the two top-left corners, in pixels. getX and getY were just set to
        // from.left and from.top.
        double d = Math.sqrt(Math.pow(Math.abs(imageFull.getX() - to.left), 2) + Math.pow(Math.abs(imageFull.getY() - to.top), 2));
        // Scaling happens around the view's centre, which is the default pivot. That shifts the
        // visible left edge by half the width change, so the offset compensates for it. With from
        // width 300 and to width 1080 at left 0, the scale is 3.6 and the x offset is 0 -
        // 300*(1-3.6)*0.5 = 390, which puts the scaled left edge at 390+150-540 = 0.
        float widthScale = to.width() * 1.f / from.width();
        float heightScale = to.height() * 1.f / from.height();
        float widthOffset = to.left - from.width() * (1 - widthScale) * 0.5f;
        float heightOffset = to.top - from.height() * (1 - heightScale) * 0.5f;
        // The duration is half the distance in milliseconds, so a 400 px move animates for 200 ms.
        // If the corners coincide, it is 0.
        return imageFull.animate()
                .x(widthOffset)
                .y(heightOffset)
                .scaleX(widthScale)
                .scaleY(heightScale)
                .setDuration((long) (d / 2))
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void onBackPressed() {
        if (viewFull.getVisibility() == View.VISIBLE) {
            // On API 21 and above, about one in four back presses that close the full view also
            // requests an interstitial ad.
            if (Build.VERSION.SDK_INT >= 21 && new Random().nextInt(4) == 2)
                StartAppAd.showAd(this);
            closeFull();
        } else
            super.onBackPressed();
    }

    private void showInstallLauncherDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ThemeListActivity.this);
        builder.setTitle(R.string.title_dialog_nolauncher);
        builder.setMessage(R.string.message_dialog_nolauncher);
        builder.setPositiveButton(R.string.btn_dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WebHandler.COMPONENT_PACKAGE)));
                } catch (Exception ignored) {
                }
            }
        });
        builder.setNegativeButton(R.string.btn_dialog_no, null);
        try {
            // The dialog is shown on the UI thread. Any exception from posting it is swallowed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.create().show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void noNetworkDialog() {
        final AlertDialog.Builder builderNoInternet = new AlertDialog.Builder(ThemeListActivity.this);
        builderNoInternet.setTitle(R.string.title_dialog_nointernet);
        builderNoInternet.setMessage(R.string.message_dialog_nointernet);
        builderNoInternet.setPositiveButton(R.string.btn_dialog_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                load();
            }
        });
        builderNoInternet.setNegativeButton(R.string.btn_dialog_cancel, null);
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builderNoInternet.create().show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Retry path for both dialogs. It only calls WebHandler again once setData has created it and
     * a connection is available.
     */
    protected void load() {
        if (mWebHandler != null && WebHandler.checkInternetConnection(this))
            mWebHandler.call();
    }

    private void errorDialog() {
        final AlertDialog.Builder builderError = new AlertDialog.Builder(ThemeListActivity.this);
        builderError.setTitle(R.string.title_dialog_error);
        builderError.setMessage(R.string.message_dialog_error);
        builderError.setPositiveButton(R.string.btn_dialog_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                load();
            }
        });
        builderError.setNegativeButton(R.string.btn_dialog_cancel, null);
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builderError.create().show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Decides whether to ask for a rating. Intervals are in milliseconds: 3 hours after a rate
     * action, and 10 minutes after an apply or after the last prompt.
     */
    private void shouldShowRateDialog() {
        final long TIME_AFTER_REFUSE = 3 * 3600000;
        final long TIME_AFTER_APPLY = 10 * 60000;
        final long TIME_AFTER_SHOW = 10 * 60000;
        final int MAX_RATE_COUNT = 10;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        long applyTime = preferences.getLong("_apply_time", 0);
        // Nothing is shown until the theme has been applied at least once, because onApplyClick is
        // what writes _apply_time.
        if (applyTime == 0) // never apply
            return;
        int rateCount = preferences.getInt("_rate_count", 0);
        // After more than 10 recorded rate actions the prompt stops for good. With none recorded,
        // only the show-time check below applies.
        if (rateCount > MAX_RATE_COUNT) {
            return;
        } else if (rateCount > 0) {
            // The wait after applying grows with each rate action: 10 min + rateCount * 5 min. For
            // rateCount=2, the wait is 20 minutes.
            if (System.currentTimeMillis() - applyTime < TIME_AFTER_APPLY + rateCount * TIME_AFTER_APPLY / 2) {
                return;
            }
            long rateTime = preferences.getLong("_rate_time", 0);
            // At least 3 hours must pass since the last store visit from feedback.
            if (System.currentTimeMillis() - rateTime < TIME_AFTER_REFUSE)
                return;
        }

        // A missing show_time reads as 0, so the first prompt is not held back by this check.
        long showRateTime = preferences.getLong("show_time", 0);
        if (System.currentTimeMillis() - showRateTime < TIME_AFTER_SHOW) // just shown, later
            return;

        // The show time is saved before the dialog is built, so even a dismissed prompt resets the
        // 10 minute wait.
        preferences.edit().putLong("show_time", System.currentTimeMillis()).apply();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_dialog_rate, getString(R.string.app_name)));
        builder.setMessage(getString(R.string.message_dialog_rate, getString(R.string.app_name)));
        builder.setPositiveButton(R.string.btn_dialog_rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                feedback();
            }
        });
        builder.setNegativeButton(R.string.btn_dialog_later, null);
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.create().show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Pages at position 0 or less, the current page and any page moving off to the left, are
     * shifted right by as much as they scroll, so they stay in place while the next page slides
     * over them. At position -0.5 the shift is half the page width.
     */
    public class ParallaxPageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View page, float position) {
            page.setTranslationX(position <= 0 ? -page.getWidth() * position : 0);
        }
    }

    /**
     * Supplies the preview screenshots from the assets folder, one ImageView per page. Each page
     * toggles the activity's full-screen zoom when tapped.
     */
    private static class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        final ThemeListActivity activity;
        private final String[] items = new String[]{
                "screen_1.webp", "screen_2.webp", "screen_3.webp",
                "screen_4.webp", "screen_5.webp",
        };
        /**
         * Always true from the constructor, so every page gets the click listener.
         */
        final boolean clickable;

        PagerAdapter(ThemeListActivity activity) {
            this.activity = activity;
            clickable = true;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(activity);
            Glide.with(activity).asBitmap()
                    .load(Uri.parse("file:///android_asset/preview/" + items[position]))
                    .into(imageView);
            container.addView(imageView);
            imageView.setClickable(clickable);
            if (clickable) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a page while the overlay is visible closes it. Otherwise it
                        // opens the zoom for that page's asset.
                        if (activity.viewFull.getVisibility() == View.VISIBLE)
                            activity.closeFull();
                        else
                            activity.openFull(items[position]);
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity, because instantiateItem returns the ImageView itself
            // as the page key.
            return view != null && object != null && object instanceof View && view == object;
        }
    }

    /**
     * Backs the side list of themes from WebHandler. The list starts empty until setItems is
     * called.
     */
    private static class Adapter extends BaseAdapter {
        private final List<Model> models = new ArrayList<>();
        private final LayoutInflater mInflater;
        final Activity activity;

        Adapter(Activity activity) {
            mInflater = activity.getLayoutInflater();
            this.activity = activity;
        }

        /**
         * Replaces the whole list rather than appending, so repeated loads after a retry do not
         * duplicate entries.
         */
        void setItems(List<Model> data) {
            models.clear();
            models.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Model getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                // Rows are recycled through a Holder stored in the view tag, so findViewById runs
                // only when a row is first inflated. Glide then reloads the thumbnail into the
                // reused ImageView.
                convertView = mInflater.inflate(R.layout.item_theme, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            Model model = getItem(position);
            holder.tvName.setText(model.name);
            Glide.with(activity).asBitmap()
                    .load(model.cover)
                    .into(holder.imThumb);
            return convertView;
        }

        private static class Holder {
            TextView tvName;
            ImageView imThumb;

            Holder(View view) {
                tvName = view.findViewById(R.id.text_name);
                imThumb = view.findViewById(R.id.image_thumb);
            }
        }

    }

}
