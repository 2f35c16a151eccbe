/*
 * A menu row view that shows either a header (user name plus session and home buttons) or an item
 * (icon, title, right accessory, badge). Construction reads optional text and drawable attributes
 * from XML, inflates the layout and binds the fields, and shows the item at once when XML text was
 * given. The three setData overloads switch between header and item mode by toggling the
 * visibility of the header and item containers. The text/textChild and icon/iconChild pairs are
 * alternatives for parent and child rows, chosen through showText and setLeftDrawableWithPicasso.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.MenuChildButtonItemModel;
import br.com.dalvevo.posthaus.site.models.view.MenuChildNotClickableItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.RotationEffectHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

public class MenuItem extends LinearLayout {

    @Bind(R.id.menu_item_separator) public View separator;
    @Bind(R.id.menu_item_image) public ImageView icon;
    @Bind(R.id.menu_item_image_child) public ImageView iconChild;
    @Bind(R.id.menu_item_text_child) public CustomTextView textChild;
    @Bind(R.id.menu_item_text) public CustomTextView text;
    @Bind(R.id.menu_item_accessory) public ImageView accessory;
    @Bind(R.id.menu_item_clickable) LinearLayout clickable;
    @Bind(R.id.menu_item_badge) CustomTextView badge;

    @Bind(R.id.menu_item_header_text) CustomTextView headerText;
    @Bind(R.id.menu_item_header_home_button) CustomLinkButton headerHomeButton;
    @Bind(R.id.menu_item_header_session_button) CustomLinkButton headerSessionButton;
    @Bind(R.id.menu_item_header) LinearLayout header;
    @Bind(R.id.menu_item) LinearLayout item;

    /**
     * Accessory rotation angles in degrees, used by setRotated.
     */
    private int INITIAL_POSITION = 0;
    private int ROTATED_POSITION = 180;

    /**
     * Filled from XML attributes before init runs; both stay null when the single-argument
     * constructor is used.
     */
    private String textString;
    private Drawable drawable;

    public MenuItem(Context context) {
        super(context);
        init();
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init checks textString to decide whether to
        // fill the row.
        getXmlAttrs(attrs, 0);
        init();
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getXmlAttrs(attrs, defStyleAttr);
        init();
    }

    private void getXmlAttrs(AttributeSet attrs, int defStyleAttr) {
        // Values come from the XML attributes, then from the default style attribute; the
        // TypedArray is recycled so it can be reused.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MenuItem, defStyleAttr, 0);
        // Indexes into R.styleable.MenuItem: text and icon
        textString = typedArray.getString(R.styleable.MenuItem_menuItemText);
        drawable = typedArray.getDrawable(24);
        typedArray.recycle();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become children of this view. The inflate
        // must come before ButterKnife.bind, which looks those children up.
        inflater.inflate(R.layout.component_menu_item, this, true);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The accessory is tinted once here; setRightDrawable later only swaps its image, so the
        // tint stays.
        accessory.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_gray_darker));

        // With XML text present the row is shown as a parent row, so the child title is hidden and
        // the text and drawable are applied through the String overload.
        if (textString != null && !textString.isEmpty()) {
            textChild.setVisibility(GONE);
            setData(textString, drawable);
        }
    }

    /**
     * Header mode: the item container is hidden. The session button says "my account" when the
     * user is logged in and "login/register" otherwise.
     */
    public void setData(CustomMenu.MenuHeaderModel data) {
        item.setVisibility(GONE);
        header.setVisibility(VISIBLE);

        headerText.setText(data.getUserName());
        headerSessionButton.setText(data.getUserLogged() ? getContext().getString(R.string.MenuItem_my_account) : getContext().getString(R.string.MenuItem_login_register));
    }

    /**
     * Item mode. Color and weight are chosen by model type, first match wins: a child button gets
     * the primary color at medium weight, a non-clickable child gets the darkest gray, and any
     * other model gets the secondary color when selected and the darkest gray when not. The color
     * tints the left icon and both titles.
     */
    public void setData(CustomMenu.MenuItemModel data, boolean isSelected) {
        item.setVisibility(VISIBLE);
        header.setVisibility(GONE);

        int color;
        if (data instanceof MenuChildButtonItemModel) {
            color = ContextCompat.getColor(getContext(), R.color.color_primary);
            text.setFont(R.string.font_family_primary, R.string.font_weight_medium);
        } else if (data instanceof MenuChildNotClickableItemModel) {
            color = ContextCompat.getColor(getContext(), R.color.color_gray_darkest);
            text.setFont(R.string.font_family_primary, R.string.font_weight_regular);
        } else {
            color = ContextCompat.getColor(getContext(), isSelected ? R.color.color_secondary : R.color.color_gray_darkest);
            text.setFont(R.string.font_family_primary, R.string.font_weight_regular);
        }

        setLeftDrawable(data.getLeftDrawable(), color);
        setTitle(data.getTitle(), color);
        setRightDrawable(data.getRightDrawable());
        setBadgeContent(data.getBadgeContent());
    }

    /**
     * Used for rows defined in XML. The badge is always cleared, and the right accessory is left
     * untouched.
     */
    public void setData(String text, Drawable drawable) {
        item.setVisibility(VISIBLE);
        header.setVisibility(GONE);

        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter applied in
            // setLeftDrawable does not tint other drawables loaded from the same resource.
            drawable.mutate();
        }
        int color = ContextCompat.getColor(getContext(), R.color.color_gray_darkest);

        setLeftDrawable(drawable, color);
        setTitle(text, color);
        setBadgeContent("");
    }

    public void setHeaderSessionButtonListener(OnClickListener listener) {
        headerSessionButton.setOnClickListener(listener);
    }

    public void setHeaderHomeButtonListener(OnClickListener listener) {
        headerHomeButton.setOnClickListener(listener);
    }

    public void setBigIdentation(boolean bigger) {
        // getDimension returns a float, which is truncated to whole pixels. Only the left padding
        // is set; the other three sides are reset to zero.
        int identation = bigger ? (int) getContext().getResources().getDimension(R.dimen.margin_extra_extra_large) : 0;
        text.setPadding(identation, 0, 0, 0);
    }

    public void setRotated(boolean rotated, boolean animated) {
        if (!animated) {
            // Without animation the accessory is set to an absolute angle: 180 when rotated, 0
            // when not.
            accessory.setRotation(rotated ? ROTATED_POSITION : INITIAL_POSITION);
        } else {
            // With animation the helper is passed a start of 0 and a target of 180 or -180,
            // depending on rotated.
            RotationEffectHelper.rotateView(accessory, INITIAL_POSITION, rotated ? ROTATED_POSITION : -ROTATED_POSITION);
        }
    }

    public void setUpperSeparatorHidden(boolean hidden) {
        separator.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * A null or empty string hides the badge, so passing "" is how callers clear it.
     */
    public void setBadgeContent(String badgeContent) {
        if (badgeContent != null && !badgeContent.isEmpty()) {
            badge.setVisibility(VISIBLE);
            badge.setText(badgeContent);
        } else {
            badge.setVisibility(GONE);
        }
    }

    /**
     * Returns the inner clickable container, so callers attach click handling there rather than on
     * the whole row.
     */
    public View getClickableView() {
        return clickable;
    }

    private void setRightDrawable(Drawable data) {
        if (data != null) {
            accessory.setVisibility(VISIBLE);
            accessory.setImageDrawable(data);
        } else {
            accessory.setVisibility(GONE);
        }
    }

    private void setTitle(String data, int color) {
        text.setText(data);
        text.setTextColor(color);

        textChild.setText(data);
        textChild.setTextColor(color);
    }

    /**
     * A non-null drawable shows the tinted main icon and hides the child icon. A null drawable
     * hides only the main icon and leaves the child icon as it was.
     */
    private void setLeftDrawable(Drawable data, int color) {
        if (data != null) {
            icon.setVisibility(VISIBLE);
            iconChild.setVisibility(GONE);

            icon.setImageDrawable(data);
            icon.setColorFilter(color);
        } else {
            icon.setVisibility(GONE);
        }
    }

    /**
     * The child icon is always made visible. A non-empty path hides the main icon and loads the
     * image into the child icon asynchronously. An empty path clears the child icon's image but
     * leaves the main icon's visibility unchanged.
     */
    public void setLeftDrawableWithPicasso(CustomMenu.MenuDrawableItemModel data) {
        iconChild.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(data.getPathIcon())){
            icon.setVisibility(GONE);
            Picasso.with(this.getContext()).load(data.getPathIcon()).into(iconChild);
        }else{
            iconChild.setImageDrawable(null);
        }
    }

    /**
     * Exactly one of the two title views is visible afterwards: the parent title when parent is
     * true, the child title otherwise.
     */
    public void showText(boolean parent) {
        text.setVisibility( parent ? VISIBLE : GONE );
        textChild.setVisibility( !parent ? VISIBLE : GONE );
    }

}
