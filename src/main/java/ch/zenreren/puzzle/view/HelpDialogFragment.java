/*
 * Shows a help dialog whose text and images come from resources looked up by name. help_0 is the
 * start page, help_N is the title of category N, and help_N_M is page M of that category; a
 * drawable with the same name is the optional image. onViewCreated reads the category and page
 * from the fragment arguments and builds either the start layout, with one button per category, or
 * a ViewPager layout for one category. Each navigation step rewrites the arguments, so a recreated
 * dialog reopens at the same place. Animated page images are tagged with their page index so that
 * startAnimation and stopAnimation can find them as pages change.
 */
package ch.zenreren.puzzle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.databinding.HelpDialogBinding;
import ch.zenreren.puzzle.databinding.HelpDialogContentBinding;
import ch.zenreren.puzzle.databinding.HelpDialogPagerBinding;
import ch.zenreren.puzzle.databinding.HelpDialogStartBinding;

public class HelpDialogFragment extends DialogFragmentBase {

    /**
     * Binding of the outer dialog layout, set in inflateBinding; the start and pager layouts are
     * swapped inside its content container, and its header supplies the title view.
     */
    private HelpDialogBinding mBinding;

    /**
     * Argument keys for the shown category and page; a category of 0 means the start page.
     */
    protected static final String ARGUMENT_NAME_CURRENT_CATEGORY = "current_category";
    protected static final String ARGUMENT_NAME_CURRENT_SUBCATEGORY = "current_subcategory";

    /**
     * Shared by all instances; when false, start and stop calls are skipped, but drawables are
     * still reset and callbacks are still managed. It is volatile so a write from another thread
     * is seen.
     */
    protected static volatile boolean USE_ANIMATIONS = true;

    /**
     * Opens on the start page when a help_0 string exists, otherwise directly on category 1, page
     * 0.
     */
    static public HelpDialogFragment newInstance(Context context) {
        HelpDialogFragment instance = new HelpDialogFragment();
        // getIdentifier returns 0 for a missing resource, so openPage is true exactly when there
        // is no start page.
        boolean openPage = context.getResources().getIdentifier("help_0", "string", context.getPackageName()) == 0;
        instance.setBundleArguments(!openPage ? 0 : 1, 0);
        return instance;
    }

    /**
     * Opens at the given category and page; category 0 selects the start page.
     */
    static public HelpDialogFragment newInstance(Context context, int categoryId, int pageId) {
        HelpDialogFragment instance = new HelpDialogFragment();
        instance.setBundleArguments(categoryId, pageId);
        return instance;
    }

    /**
     * Caps the image height at a fraction of the dialog content height: one third in portrait and
     * half in landscape, so a 900 px pager gives 300 px or 450 px. It looks for the pager first,
     * then the start page's content view. It does nothing if neither is found or if the view has
     * no height yet.
     */
    static protected void setMaxImageHeight(ImageView image)
    {
        View pager = image.getRootView().findViewById(R.id.helpDialogPager);
        if (pager == null)
            pager = image.getRootView().findViewById(R.id.helpDialogContent);
        if (pager == null)
            return;

        float popupSize = pager.getHeight();
        if (popupSize <= 0)
            return;

        int heightFraction = image.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        int maxImageHeight = (int)(popupSize / heightFraction);
        // Skipping an unchanged value avoids an invalidate on every call.
        if (image.getMaxHeight() == maxImageHeight)
            return;

        image.setMaxHeight(maxImageHeight);
        image.invalidate();
    }

    /**
     * Replaces the container content with a pager for one category and wires its page listener and
     * next/back buttons. Next past the last page and back before the first page both return to the
     * start layout. The first animation is posted so that it runs after the pager has created its
     * page views, which findViewWithTag needs.
     */
    protected void createPageLayout(final View rootView, final int category, final int page) {
        // Remove content of content container.
        mBinding.helpDialogContentContainer.removeAllViews();

        // Add pager page layout to content container.
        final HelpDialogPagerBinding binding = HelpDialogPagerBinding.inflate(getLayoutInflater(), mBinding.helpDialogContentContainer, true);

        // Set title.
        mBinding.helpDialogHeader.alertTitle.setText(getStringResource(category, null));

        // Create adapter.
        binding.helpDialogPager.setOffscreenPageLimit(1);
        // The adapter counts the category's pages once, when it is constructed.
        final HelpPagerAdapter adapter = new HelpPagerAdapter(category);
        binding.helpDialogPager.setAdapter(adapter);

        // Set current page.
        if (page > 0)
            binding.helpDialogPager.setCurrentItem(page, false);
        // The page listener is only added below, so the button state for the initial page is set
        // here directly.
        updateScrollButtons(binding, page);

        // Slide indicator dots.
        for (int i = 0; i < binding.helpDialogPagerTabs.getTabCount(); ++i) {
            // Gives every tab the same indicator dot shape.
            binding.helpDialogPagerTabs.getTabAt(i).setIcon(R.drawable.shape_tab_indicator);
        }

        // Listen for slides.
        binding.helpDialogPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Storing the position in the arguments keeps the shown page across recreation of the
            // fragment.
            @Override
            public void onPageSelected(int position) {
                // Update current page parameter.
                setBundleArguments(category, position);

                // Update button visibilities.
                updateScrollButtons(binding, position);

                // Start new animation.
                startAnimation(rootView, position);
            }
        });

        // Listen for next button.
        binding.helpDialogPagerNext.setOnClickListener(v -> {
            // Stopping the current page's animation also removes its looping restart callback
            // before the page is left.
            int currentItem = binding.helpDialogPager.getCurrentItem();
            stopAnimation(rootView, currentItem);

            // If last page -> replace current page by start page.
            if (binding.helpDialogPager.getCurrentItem() == adapter.getCount() - 1) {
                setBundleArguments(0, 0);
                createStartLayout(rootView);
            } else {
                binding.helpDialogPager.setCurrentItem(currentItem + 1, true);
            }
        });

        // Listen for back button.
        binding.helpDialogPagerBack.setOnClickListener(v -> {
            int currentItem = binding.helpDialogPager.getCurrentItem();
            stopAnimation(rootView, currentItem);

            // If first page -> replace current page by start page.
            if (binding.helpDialogPager.getCurrentItem() == 0) {
                setBundleArguments(0, 0);
                createStartLayout(rootView);
            } else {
                binding.helpDialogPager.setCurrentItem(currentItem - 1, true);
            }
        });

        // Start first animation.
        binding.helpDialogPager.post(() -> startAnimation(rootView, page));
    }

    /**
     * Replaces the container content with the start page: the help_0 text and image, then one
     * button per category title found under help_1, help_2 and so on. Adding stops at the first
     * missing index, so help_1 and help_3 without help_2 yield only one button.
     */
    protected void createStartLayout(final View rootView) {
        // Remove content of content container.
        mBinding.helpDialogContentContainer.removeAllViews();

        // Add start page layout to content container.
        final HelpDialogStartBinding binding = HelpDialogStartBinding.inflate(getLayoutInflater(), mBinding.helpDialogContentContainer, true);

        // Set title.
        mBinding.helpDialogHeader.alertTitle.setText(getContext().getString(getResourceIdentifier("string", "help")));

        // Set content for start page.
        setContent(binding.helpDialogContent, 0, null);

        // Add category buttons dynamically. Add until no more string resource is found for subsequent ids.
        for (Integer subcatId = 1; true; ++subcatId) {
            // Exit if requested help page string is not found. In this case there are no page available anymore.
            final String title = getStringResource(subcatId, null);
            if (title == null)
                break;

            // Create a button with the title as text.
            final Button button = new Button(new ContextThemeWrapper(rootView.getContext(), R.style.AppTheme_ButtonTheme), null, R.style.AppTheme_ButtonTheme);
            button.setText(title);

            // Set on-click behavior.
            final int toOpen = subcatId;
            // A click stores the category with page 0 in the arguments, as setBundleArguments
            // would, and swaps in the pager for that category.
            button.setOnClickListener(v -> {
                // Set current category.
                Bundle args = new Bundle();
                args.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, toOpen);
                args.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0);
                setArguments(args);

                // Update help dialog.
                createPageLayout(rootView, toOpen, 0);
            });

            // Add button.
            binding.helpDialogButtons.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected String getClassName() {
        return "HelpDialogFragment";
    }

    @Override
    protected DialogCancelableHeaderBinding getHeader() {
        return mBinding.helpDialogHeader;
    }

    /**
     * Builds help_<main>, or help_<main>_<sub> when a subcategory is given; for example, (2, 1)
     * gives help_2_1. A null subcategory addresses a category title or the start page.
     */
    protected int getResourceIdentifier(final String type, final int mainCategoryId, final Integer subCategoryId) {
        String baseKey = "help_" + mainCategoryId;
        if (subCategoryId != null)
            baseKey += "_" + subCategoryId;
        return getResourceIdentifier(type, baseKey);
    }

    /**
     * Returns 0 when the app package has no resource of that type and name.
     */
    protected int getResourceIdentifier(final String type, final String key) {
        return getContext().getResources().getIdentifier(key, type, getContext().getPackageName());
    }

    /**
     * Returns null rather than failing when the key has no string; createStartLayout uses this as
     * its signal to stop adding buttons.
     */
    protected String getStringResource(final int category, final Integer subCategory) {
        final int id = getResourceIdentifier("string", category, subCategory);
        return id == 0 ? null : getContext().getString(id);
    }

    @Override
    protected int getTitle() {
        return getResourceIdentifier("string", "help");
    }

    /**
     * True when the help_0 string exists.
     */
    protected boolean hasStartPage() {
        return getResourceIdentifier("string", 0,null) != 0;
    }

    @Override
    protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Kept in mBinding because the layout builders and getHeader reach the container and the
        // title through it.
        mBinding = HelpDialogBinding.inflate(inflater, container, false);
        return mBinding;
    }

    /**
     * Uses BackHandlingDialog so that back returns from a category to the start page; touches
     * outside the dialog do not cancel it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Return custom dialog to handle back button events.
        final BackHandlingDialog dialog = new BackHandlingDialog(requireContext(), getTheme());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Empties the content container before the base class tears the view down.
        mBinding.helpDialogContentContainer.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull final View rootView, final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Missing arguments default to the start page.
        int category = 0;
        int page = 0;
        if (getArguments() != null) {
            category = getArguments().getInt(ARGUMENT_NAME_CURRENT_CATEGORY, 0);
            page = getArguments().getInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0);
        }

        if (category == 0)
            createStartLayout(rootView);
        else
            createPageLayout(rootView, category, page);
    }

    /**
     * Each call replaces the arguments with a fresh Bundle; a null page is stored as 0.
     */
    protected void setBundleArguments(final int category, final Integer page) {
        // Set persistent parameters for current page in dialog.
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, category);
        args.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, page == null ? 0 : page);
        setArguments(args);
    }

    /**
     * Fills one content view with the help text and optional image for a category and page; a null
     * page addresses help_<category> itself. Without a drawable of the same name, the image is
     * hidden. An animated vector image gets the tag animation<page> in place of its resource id
     * tag, which is how startAnimation finds it. Start page images never get that tag.
     */
    protected void setContent(final HelpDialogContentBinding binding, final int category, final Integer page) {
        if (binding == null)
            return;

        binding.helpDialogText.setText(getStringResource(category, page));

        int imageId = getResourceIdentifier("drawable", category, page);
        if (imageId == 0)
            binding.helpDialogImage.setVisibility(View.GONE);
        else
        {
            Drawable image = AppCompatResources.getDrawable(getContext(), imageId);
            binding.helpDialogImage.setTag(imageId);
            binding.helpDialogImage.setImageDrawable(image);
            if (page != null && (image instanceof AnimatedVectorDrawable || image instanceof AnimatedVectorDrawableCompat))
                binding.helpDialogImage.setTag("animation" + page);
            // Applied now, but it has no effect until the pager or content view has a height.
            setMaxImageHeight(binding.helpDialogImage);
        }
    }

    // region private classes
    private class BackHandlingDialog extends Dialog {
        public BackHandlingDialog(final Context context, final int theme) {
            super(context, theme);
        }

        @Override
        public void onBackPressed() {
            // Back goes to the start page only while a pager is showing and a start page exists;
            // otherwise it falls through to the default Dialog behaviour.
            if (getWindow().findViewById(R.id.helpDialogPager) != null && hasStartPage()) {
                setBundleArguments(0, 0);
                createStartLayout(getWindow().findViewById(R.id.helpDialog));
                return;
            }

            super.onBackPressed();
        }
    }

    /**
     * Creates one page view per help_<category>_<n> string, counting n from 0 up to the first
     * missing one; for example, help_2_0 and help_2_1 without help_2_2 give two pages.
     */
    private class HelpPagerAdapter extends PagerAdapter {
        protected final int category;
        protected final int pageCount;

        public HelpPagerAdapter(final int category) {
            this.category = category;

            // Determine count of help pages for given category.
            int count = 0;
            while (true) {
                if (getResourceIdentifier("string", category, count) == 0)
                    break;
                ++count;
            }
            pageCount = count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // instantiateItem returns the page's root view, so that object can be removed directly
            // and isViewFromObject can compare by identity.
            container.removeView((View)view);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @NonNull
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without attaching, then added explicitly, so the returned root is exactly
            // the view in the container.
            HelpDialogContentBinding binding = HelpDialogContentBinding.inflate(LayoutInflater.from(getContext()), container,false);
            container.addView(binding.getRoot());
            setContent(binding,category,position);
            return binding.getRoot();
        }

        @Override
        public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
            return page == object;
        }
    }
    // endregion private classes

    protected void startAnimation(final View rootView, final int page) {
        // Search view for animation tag and page.
        ImageView view = rootView.findViewWithTag("animation" + page);
        // Only images that setContent tagged as animated are found; every other page returns here.
        if (view == null)
            return;

        // The platform and compat drawable types get the same treatment: rewind, start, and then
        // replace any earlier callback with one that restarts the animation after each end, so it
        // loops.
        if (view.getDrawable() instanceof AnimatedVectorDrawable)
        {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) view.getDrawable();
            drawable.reset();
            if (USE_ANIMATIONS)
                drawable.start();
            // Clearing first keeps repeated selections of the same page from stacking several
            // restart callbacks.
            drawable.clearAnimationCallbacks();
            drawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable finishedDrawable) {
                    // Posted to the view's queue so that the restart runs after the end callback
                    // returns.
                    view.post(drawable::start);
                }
            });
        } else if (view.getDrawable() instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) view.getDrawable();
            // setVisible with restart set is used here to make the compat drawable start over as
            // if newly shown.
            drawable.setVisible(true, true);
            if (USE_ANIMATIONS)
                drawable.start();
            drawable.clearAnimationCallbacks();
            drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable finishedDrawable) {
                    view.post(drawable::start);
                }
            });
        }
    }

    /**
     * Stops a page's tagged animation and drops its callbacks, so the looping restart from
     * startAnimation cannot fire again.
     */
    protected void stopAnimation(final View rootView, final int page) {
        // Search view for animation tag and page.
        ImageView view = rootView.findViewWithTag("animation" + page);
        if (view == null)
            return;

        if (view.getDrawable() instanceof AnimatedVectorDrawable)
        {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) view.getDrawable();
            if (USE_ANIMATIONS)
                drawable.stop();
            drawable.clearAnimationCallbacks();
        } else if (view.getDrawable() instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) view.getDrawable();
            if (USE_ANIMATIONS)
                drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    /**
     * Changes button visibility only when no start page exists: back is hidden on page 0 and next
     * on the last page. With three pages, page 2 hides next. With a start page, the buttons are
     * left as they are.
     */
    protected void updateScrollButtons(final HelpDialogPagerBinding binding, int page)
    {
        if (!hasStartPage()) {
            int lastPage = binding.helpDialogPager.getAdapter().getCount() - 1;
            binding.helpDialogPagerBack.setVisibility((page > 0 || hasStartPage()) ? View.VISIBLE : View.GONE);
            binding.helpDialogPagerNext.setVisibility(page < lastPage || hasStartPage() ? View.VISIBLE : View.GONE);
        }
    }
}
