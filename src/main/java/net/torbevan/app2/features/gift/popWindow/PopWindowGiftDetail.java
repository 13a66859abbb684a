/*
 * Shows a popup with the details of one gift record: a prize badge, the item name, an image
 * carousel or QR code, shop, date, location, status and remark, plus an action button whose label
 * depends on the record's status. The constructor and setData both store the record, status and
 * pop type and then rebuild the whole view through buildUI. Taps go to onClick, which uses the
 * button's current label to either open the shipping form (setInputForm, with showPicker and
 * popDialog filling its fields) or start a job through setSingleThread. handleThread performs the
 * POST for that job and posts result codes, which onHandleMsg turns into progress toggles, a QR
 * refresh, or dismissal with m_bNeedSendReq set. Images come from the in-memory cache, a file on
 * disk, or a network fetch that also saves the file.
 */
package net.torbevan.app2.features.gift.popWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.NumberPicker;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.BasePopWindow;
import net.torbevan.app2.customUI.viewFlipper.CustomViewFlipper;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.gift.GiftDetailData;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.volleys.BitmapCache;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance handles every tap through onClick, since buildUI and setInputForm register it on
 * each tappable view. It also registers itself as its own dismiss listener in the constructor.
 */
public class PopWindowGiftDetail extends BasePopWindow implements OnDismissListener, OnClickListener {

    /**
     * Message code posted by handleThread after a successful delete; onHandleMsg responds by
     * setting m_bNeedSendReq and dismissing.
     */
    private static final int DELETE_APPLIED_DATA = 1027;
    /**
     * Status values for m_iType. buildUI's status switch uses them to pick the background, status
     * text and button label. setLayoutImg checks APPLY_ON_PROGRESS to decide whether to show the
     * QR code.
     */
    private static final int APPLY_ON_PROGRESS = 0;
    private static final int APPLY_AGREE = 1;
    private static final int APPLY_DENIED = 2;
    private static final int NOT_APPLY = 3;
    /**
     * THREAD_DELETE_DATA, THREAD_COMMIT and THREAD_COMMIT_QR are job ids. onClick passes them to
     * setSingleThread, and handleThread matches on them to pick which POST to send.
     */
    private static final int THREAD_DELETE_DATA = 1001;
    /**
     * COMMIT_OK and UPDATE_QR are message codes that handleThread posts through goInFragment and
     * onHandleMsg matches, just like DELETE_APPLIED_DATA.
     */
    private static final int COMMIT_OK = 1010;
    private static final int UPDATE_QR = 1011;
    private static final int THREAD_COMMIT = 1008;
    private static final int THREAD_COMMIT_QR = 1009;

    /**
     * Shared HTTPOperations instance from GetInstance; every POST in handleThread goes through it.
     */
    private final HTTPOperations m_http;
    /**
     * Container whose children are swapped out: a ViewFlipper of detail images, a no-image
     * placeholder, or a single QR ImageView. Each path calls removeAllViews first, so only one of
     * these is present at a time.
     */
    private RelativeLayout m_rlImgContent;

    /**
     * The form fields are assigned only by setInputForm. The confirm label that makes onClick
     * start THREAD_COMMIT is set only by setInputForm, so these views exist by the time
     * handleThread reads them.
     */
    private TextView m_tvFormLocation;
    /**
     * The chosen location name and its code. showPicker fills them, preselecting index 0 and
     * updating on every wheel change. THREAD_COMMIT refuses to send while m_strLocation is empty
     * and sends m_strLocationCode as the nation parameter.
     */
    private String m_strLocation = "";
    private String m_strLocationCode = "";
    private TextView m_tvFormAddress;
    private TextView m_tvFormName;
    private TextView m_tvFormCellPhone;

    /**
     * Two parallel lists built from the nation_list JSON in buildUI, where index i pairs a display
     * name with its code. They stay null when pop type is 1 or nation_list is empty, and
     * showPicker returns early in that case.
     */
    private ArrayList<String> m_alNationName;
    private ArrayList<String> m_alNation;

    private GiftDetailData mData;
    private int m_iType;
    private TextView m_tvBtn;
    /**
     * 0 selects the nation list and the shipping form. 1 selects the cash shop list and the
     * QR-code request.
     */
    private int m_iPopType;
    /**
     * Set to true only just before dismissal after a successful delete or commit. The owner reads
     * it through getReqFlag and resets it with clearNeedSendReqFlag.
     */
    private boolean m_bNeedSendReq = false;
    private LinearLayout m_llContent;
    /**
     * Panel listing nations or shops under the location row. setExpandLayout fills it and shows
     * it.
     */
    private LinearLayout m_llLocationExpand;
    /**
     * Tracks whether the expand panel is showing. The tvLocation and imgMore taps both flip this
     * one flag, so tapping either control closes a panel the other one opened.
     */
    private boolean m_isShowExpand = false;

    /**
     * The record, status and pop type are stored before buildUI, because buildUI and setLayoutImg
     * branch on all three.
     */
    public PopWindowGiftDetail(Activity aActivity, GiftDetailData data, int type, int iPopType) {

        super();
        m_aActivity = aActivity;
        mData = data;
        m_iType = type; // 0 申請中, 1 已同意, 2 已拒絕, 3 未申請
        m_iPopType = iPopType; // 0 填寫寄送資料, 1 指定店家 QR Code
        // Applies to the host activity's window: it resizes for the soft keyboard and asks for the
        // keyboard to be visible when the window gets focus, so the form dialogs are not hidden
        // behind it.
        aActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        m_http = HTTPOperations.GetInstance();
        // Outside touches do not dismiss the popup, so it closes through tvBtnClose or a
        // successful job. Being focusable lets the popup receive key input.
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        dimBackground();
        // Builds the content immediately. setData repeats these last two steps to reuse the same
        // popup for another record.
        buildUI();
    }

    /**
     * Inflates the popup layout and sizes every row, icon and text view from uiDefine percentages.
     * It fills in the record's fields, then sets up the location row by pop type and the status
     * and button by m_iType. Finally it sets the popup size and content view, replacing any
     * earlier content.
     */
    private void buildUI() {

        // Called first, before any uiDefine sizing below.
        initTools();

        LayoutInflater inflater = LayoutInflater.from(m_aActivity);

        View contentView = inflater.inflate(R.layout.pop_up_window_gift, null);
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ImageView ivPrize = contentView.findViewById(R.id.ivPrize);
        // Both height and width use getLayoutWidth, so the badge stays square at 7.78% of the
        // width on any aspect ratio.
        ivPrize.getLayoutParams().height = uiDefine.getLayoutWidth(7.78);
        ivPrize.getLayoutParams().width = uiDefine.getLayoutWidth(7.78);
        RelativeLayout.LayoutParams ivPrizeParams = (RelativeLayout.LayoutParams) ivPrize.getLayoutParams();
        ivPrizeParams.setMargins(0, uiDefine.getLayoutHeight(2), 0, 0);
        ivPrize.setLayoutParams(ivPrizeParams);


        // The price field is matched as a string, and only "1", "2" or "3" shows a badge.
        switch (mData.getPrice()) {
            case "1":
                ivPrize.setImageDrawable(m_aActivity.getResources().getDrawable(R.drawable.mark_1st_prize));
                ivPrize.setVisibility(View.VISIBLE);
                break;
            case "2":
                ivPrize.setImageDrawable(m_aActivity.getResources().getDrawable(R.drawable.mark_2nd_prize));
                ivPrize.setVisibility(View.VISIBLE);
                break;
            case "3":
                ivPrize.setImageDrawable(m_aActivity.getResources().getDrawable(R.drawable.mark_3rd_prize));
                ivPrize.setVisibility(View.VISIBLE);
                break;
            // Any other rank, including an empty string, makes the badge INVISIBLE rather than
            // GONE, so it still takes its space and the name below does not shift.
            default:
                ivPrize.setVisibility(View.INVISIBLE);
                break;
        }

        TextView tvItemName = contentView.findViewById(R.id.tvItemName);
        tvItemName.setText(mData.getItemName());
        tvItemName.setMaxWidth(uiDefine.getLayoutWidth(70));
        // The threshold counts bytes, not characters, using the platform default charset (UTF-8 on
        // Android). Ten CJK characters take 30 bytes, which is over 29, so the name gets size 3.7.
        // Twenty ASCII letters take 20 bytes, so the name keeps 4.7.
        uiDefine.setTextSize(tvItemName.getText().toString().getBytes().length > 29 ? 3.7 : 4.7, tvItemName);
        m_rlImgContent = contentView.findViewById(R.id.rlImgContent);
        m_rlImgContent.getLayoutParams().height = uiDefine.getLayoutHeight(24.5);
        // Must come after m_rlImgContent is assigned, since setLayoutImg fills that container.
        setLayoutImg();

        ScrollView svView = contentView.findViewById(R.id.svView);
        svView.getLayoutParams().height = uiDefine.getLayoutHeight(21);
        LinearLayout.LayoutParams svParams = (LinearLayout.LayoutParams) svView.getLayoutParams();
        svParams.topMargin = uiDefine.getLayoutWidth(5);
        svView.setLayoutParams(svParams);


        // setInputForm later empties this container and puts the shipping form in its place.
        m_llContent = contentView.findViewById(R.id.ll_content);

        LinearLayout llStore = contentView.findViewById(R.id.llStore);
        llStore.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llTime = contentView.findViewById(R.id.llTime);
        llTime.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llLocation = contentView.findViewById(R.id.llLocation);
        llLocation.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        m_llLocationExpand = contentView.findViewById(R.id.llLocationExpand);
        m_llLocationExpand.setVerticalGravity(View.GONE);

        LinearLayout llStatus = contentView.findViewById(R.id.llStatus);
        llStatus.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llNote = contentView.findViewById(R.id.llNote);
        llNote.getLayoutParams().height = uiDefine.getLayoutHeight(4);
        LinearLayout llNoteDetail = contentView.findViewById(R.id.llNoteDetail);

        // Each row icon is square at 6% of the width with a 9% left margin; the status row uses
        // slightly different numbers below.
        ImageView ivStore = contentView.findViewById(R.id.ivStore);
        ivStore.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivStore.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivStoreParams = (LinearLayout.LayoutParams) ivStore.getLayoutParams();
        ivStoreParams.leftMargin = uiDefine.getLayoutWidth(9);
        ivStore.setLayoutParams(ivStoreParams);

        ImageView ivTime = contentView.findViewById(R.id.ivTime);
        ivTime.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivTime.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivTimeParams = (LinearLayout.LayoutParams) ivTime.getLayoutParams();
        ivTimeParams.leftMargin = uiDefine.getLayoutWidth(9);
        ivTime.setLayoutParams(ivTimeParams);

        ImageView ivLocation = contentView.findViewById(R.id.ivLocation);
        ivLocation.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivLocation.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivLocationParams = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        ivLocationParams.leftMargin = uiDefine.getLayoutWidth(9);
        ivLocation.setLayoutParams(ivLocationParams);

        ImageView ivStatus = contentView.findViewById(R.id.ivStatus);
        ivStatus.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivStatus.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivStatusParams = (LinearLayout.LayoutParams) ivStatus.getLayoutParams();
        // The status row uses 9.47 here and 2.61 for its title. Together that is 12.08% of the
        // width, close to the 9 + 3 = 12 the other rows use, so the texts stay roughly aligned.
        ivStatusParams.leftMargin = uiDefine.getLayoutWidth(9.47);
        ivStatus.setLayoutParams(ivStatusParams);

        ImageView ivNote = contentView.findViewById(R.id.ivNote);
        ivNote.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivNote.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivNoteParams = (LinearLayout.LayoutParams) ivNote.getLayoutParams();
        ivNoteParams.leftMargin = uiDefine.getLayoutWidth(9);
        ivNote.setLayoutParams(ivNoteParams);

        ImageView ivNoteDetail = contentView.findViewById(R.id.ivNoteDetail);
        ivNoteDetail.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivNoteDetail.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivNoteDetailParams = (LinearLayout.LayoutParams) ivNoteDetail.getLayoutParams();
        ivNoteDetailParams.leftMargin = uiDefine.getLayoutWidth(9);
        ivNoteDetail.setLayoutParams(ivNoteDetailParams);

        TextView tvStoreTitle = contentView.findViewById(R.id.tvStoreTitle);
        uiDefine.setTextSize(4.4, tvStoreTitle);
        LinearLayout.LayoutParams tvStoreTitleParams = (LinearLayout.LayoutParams) tvStoreTitle.getLayoutParams();
        tvStoreTitleParams.leftMargin = uiDefine.getLayoutWidth(3);
        tvStoreTitle.setLayoutParams(tvStoreTitleParams);

        TextView tvTimeTitle = contentView.findViewById(R.id.tvTimeTitle);
        uiDefine.setTextSize(4.4, tvTimeTitle);
        LinearLayout.LayoutParams tvTimeTitleParams = (LinearLayout.LayoutParams) tvTimeTitle.getLayoutParams();
        tvTimeTitleParams.leftMargin = uiDefine.getLayoutWidth(3);
        tvTimeTitle.setLayoutParams(tvTimeTitleParams);

        TextView tvLocationTitle = contentView.findViewById(R.id.tvLocationTitle);
        uiDefine.setTextSize(4.4, tvLocationTitle);
        LinearLayout.LayoutParams tvLocationTitleParams = (LinearLayout.LayoutParams) tvLocationTitle.getLayoutParams();
        tvLocationTitleParams.leftMargin = uiDefine.getLayoutWidth(3);
        tvLocationTitle.setLayoutParams(tvLocationTitleParams);

        TextView tvStatusTitle = contentView.findViewById(R.id.tvStatusTitle);
        uiDefine.setTextSize(4.4, tvStatusTitle);
        LinearLayout.LayoutParams tvStatusTitleParams = (LinearLayout.LayoutParams) tvStatusTitle.getLayoutParams();
        tvStatusTitleParams.leftMargin = uiDefine.getLayoutWidth(2.61);
        tvStatusTitle.setLayoutParams(tvStatusTitleParams);

        TextView tvNoteTitle = contentView.findViewById(R.id.tvNoteTitle);
        uiDefine.setTextSize(4.4, tvNoteTitle);
        LinearLayout.LayoutParams tvNoteTitleParams = (LinearLayout.LayoutParams) tvNoteTitle.getLayoutParams();
        tvNoteTitleParams.leftMargin = uiDefine.getLayoutWidth(3);
        tvNoteTitle.setLayoutParams(tvNoteTitleParams);

        TextView tvStore = contentView.findViewById(R.id.tvStore);
        uiDefine.setTextSize(4.4, tvStore);
        tvStore.setText(mData.getLottery_shop());

        TextView tvTime = contentView.findViewById(R.id.tvTime);
        uiDefine.setTextSize(4.4, tvTime);
        tvTime.setText(mData.getDate());

        // The text of tvLocation depends on the pop type and is set in the switch further down.
        TextView tvLocation = contentView.findViewById(R.id.tvLocation);
        uiDefine.setTextSize(4.4, tvLocation);

        TextView tvNote = contentView.findViewById(R.id.tvNote);
        uiDefine.setTextSize(4.4, tvNote);
        tvNote.setText(mData.getP_remark());
        LinearLayout.LayoutParams tvNoteParams = (LinearLayout.LayoutParams) tvNote.getLayoutParams();
        tvNoteParams.leftMargin = uiDefine.getLayoutWidth(3);
        tvNote.setLayoutParams(tvNoteParams);
        tvNote.setPadding(0, 0, uiDefine.getLayoutWidth(3), 0);

        // imgMore toggles the expand panel exactly as tvLocation does. It is hidden whenever that
        // panel has nothing to open from this row.
        ImageView imgMore = contentView.findViewById(R.id.imgMore);
        imgMore.getLayoutParams().height = uiDefine.getLayoutWidth(5);
        imgMore.getLayoutParams().width = uiDefine.getLayoutWidth(5);
        LinearLayout.LayoutParams imgMoreParams = (LinearLayout.LayoutParams) imgMore.getLayoutParams();
        imgMoreParams.leftMargin = uiDefine.getLayoutWidth(2);
        imgMore.setLayoutParams(imgMoreParams);
        imgMore.setOnClickListener(this);

        // Any pop type other than 0 or 1 leaves the location title and text at their layout
        // defaults.
        switch (m_iPopType) {
            case 0:
                tvLocationTitle.setText(m_aActivity.getString(R.string.gift_region_title));
                // nation_list is expected to be a JSON array of objects with "name" and "nation"
                // keys. For example, [{"name":"A","nation":"x"}] adds "A" to m_alNationName and
                // "x" to m_alNation at index 0.
                String strNation = mData.getNation_list();
                tvLocation.setText(m_aActivity.getString(R.string.gift_search_title));
                if (!strNation.equals("")) {
                    m_alNationName = new ArrayList<>();
                    m_alNation = new ArrayList<>();
                    try {
                        JSONArray jsaNation = new JSONArray(strNation);
                        for (int i = 0; i < jsaNation.length(); i++) {
                            JSONObject json = jsaNation.getJSONObject(i);
                            m_alNationName.add(json.getString("name"));
                            m_alNation.add(json.getString("nation"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvLocation.setOnClickListener(this);
                } else {
                    tvLocation.setText(mData.getNation());
                    imgMore.setVisibility(View.GONE);
                }
                break;
            // For pop type 1, the label is always tappable, and setExpandLayout reads the shop
            // list directly from the record. imgMore is hidden, so only the label toggles the
            // panel.
            case 1:
                tvLocationTitle.setText(m_aActivity.getString(R.string.gift_certain_store));
                tvLocation.setText(m_aActivity.getString(R.string.gift_search_title));
                tvLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvLocation.setOnClickListener(this);
                imgMore.setVisibility(View.GONE);
                break;
        }

        TextView tvStatus = contentView.findViewById(R.id.tvStatus);
        uiDefine.setTextSize(4.4, tvStatus);

        LinearLayout llBtn = contentView.findViewById(R.id.llBtn);
        llBtn.getLayoutParams().height = uiDefine.getLayoutHeight(7);
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) llBtn.getLayoutParams();
        btnParams.topMargin = uiDefine.getLayoutWidth(2);
        llBtn.setLayoutParams(btnParams);
        m_tvBtn = contentView.findViewById(R.id.tvBtn);
        uiDefine.setTextSize(5.3, m_tvBtn);
        m_tvBtn.setOnClickListener(this);
        m_tvBtn.setPadding(uiDefine.getLayoutWidth(1.11), 0, 0, 0);
        TextView tvBtnClose = contentView.findViewById(R.id.tvBtnClose);
        uiDefine.setTextSize(5.3, tvBtnClose);
        tvBtnClose.setOnClickListener(this);
        tvBtnClose.setPadding(0, 0, uiDefine.getLayoutWidth(1.11), 0);

        // The label set here drives onClick later: the clear label starts a delete, and the send
        // and resend labels start the form or QR flow. When the application is in progress the
        // button is hidden, so no job can start from it.
        switch (m_iType) {
            case APPLY_ON_PROGRESS:
                contentView.setBackground(m_aActivity.getResources().getDrawable(R.drawable.background_dialog_gift_detail_1));
                tvStatus.setText(m_aActivity.getString(R.string.gift_progress_title));
                m_tvBtn.setVisibility(View.GONE);
                break;
            case APPLY_AGREE:
                contentView.setBackground(m_aActivity.getResources().getDrawable(R.drawable.background_dialog_gift_detail_2));
                tvStatus.setText(m_aActivity.getString(R.string.gift_agree_title));
                m_tvBtn.setText(m_aActivity.getString(R.string.gift_clear_btn_title));
                m_tvBtn.setVisibility(View.VISIBLE);
                break;
            case APPLY_DENIED:
                contentView.setBackground(m_aActivity.getResources().getDrawable(R.drawable.background_dialog_gift_detail_2));
                tvStatus.setText(m_aActivity.getString(R.string.gift_denied_title));
                m_tvBtn.setText(m_aActivity.getString(R.string.gift_resend_title));
                m_tvBtn.setVisibility(View.VISIBLE);
                break;
            case NOT_APPLY:
                contentView.setBackground(m_aActivity.getResources().getDrawable(R.drawable.background_dialog_gift_detail_2));
                tvStatus.setText(m_aActivity.getString(R.string.gift_not_apply_title));
                m_tvBtn.setText(m_aActivity.getString(R.string.gift_send_title));
                m_tvBtn.setVisibility(View.VISIBLE);
                break;
        }

        // Sets the popup to 72% of the layout height and 80% of the width, then sets the content
        // last so the sizes apply to the new view.
        setHeight(uiDefine.getLayoutHeight(72));
        setWidth(uiDefine.getLayoutWidth(80));
        setContentView(contentView);
    }

    /**
     * Requests url + key through the Volley ImageLoader. When a bitmap arrives, it is saved to
     * disk under the app's absolute path plus dir, using key as the file name, and then shown in
     * img. The next setImg call for the same key can then load from the file instead of the
     * network.
     */
    private void getImg(String url, final String key, final String dir, final ImageView img) {
        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley calls onResponse right away with a null bitmap when the image is not
                // cached yet, then again once the download finishes. Only the call that carries a
                // bitmap saves and displays it.
                Bitmap bmp = response.getBitmap();
                if (bmp != null) {
                    File dirFile = new File(letswinParams.getAbsolutePath() + dir);
                    // mkdirs also creates any missing parent folders on first use.
                    if (!dirFile.exists()) dirFile.mkdirs();
                    File file = new File(letswinParams.getAbsolutePath() + dir, key);
                    // An existing file is never overwritten, so each key is written to disk only
                    // once.
                    if (!file.exists()) {
                        try {
                            FileOutputStream fOut = new FileOutputStream(file);
                            // The format follows the file extension. "a.png" is saved as PNG,
                            // while "a.jpg" or any other name is saved as JPEG at quality 100.
                            if (key.endsWith(".png"))
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            else
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                            fOut.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // The bitmap is displayed whether or not the save succeeded, because save
                    // errors are only printed.
                    img.setImageBitmap(bmp);

                } else {
                    // This branch runs on Volley's immediate callback for an uncached image,
                    // before the network result arrives.
                    bmp = BitmapFactory.decodeResource(m_aActivity.getResources(), R.drawable.icon_no_image);
                }
            }

        };
        // The key is appended directly to url, so url must already end with a separator, as the
        // callers' "/"-terminated paths do.
        imageLoader.get(url + key, listener);
    }

    /**
     * Opens a non-cancelable dialog with one EditText, so only its two buttons close it. Confirm
     * copies the typed text into tv, even if it is empty. Both buttons close the keyboard.
     * THREAD_COMMIT later rejects blank or hint-text values.
     */
    private void popDialog(final TextView tv, String title, int iType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(m_aActivity);

        LinearLayout layout = new LinearLayout(m_aActivity);
        layout.setLayoutParams(new LayoutParams(uiDefine.getLayoutWidth(80), uiDefine.getLayoutHeight(25)));

        final EditText etInput = new EditText(m_aActivity);
        // iType 0 gives a normal text keyboard; any other value gives a phone keypad, which
        // onClick uses for the cellphone field.
        etInput.setInputType(iType == 0 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, uiDefine.getLayoutHeight(7));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(uiDefine.getLayoutWidth(5), 0, uiDefine.getLayoutWidth(5), 0);
        layout.addView(etInput, layoutParams);

        // builder.show() creates and displays the dialog from this builder's settings.
        builder.setView(layout)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(m_aActivity.getString(R.string.gift_confirm_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(etInput.getText());
                        closeKeyboard(etInput);
                    }
                })
                .setNegativeButton(m_aActivity.getString(R.string.common_btn_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                closeKeyboard(etInput);
                            }
                        }
                ).create();

        builder.show();
    }

    /**
     * Rebuilds the expand panel from scratch on every open, so repeated toggling never duplicates
     * rows. Each entry becomes a text row followed by a dotted divider, and the panel is made
     * visible at the end.
     */
    private void setExpandLayout() {
        m_llLocationExpand.removeAllViews();

        // Pop type 0 lists the nation names parsed in buildUI. Any other pop type parses the
        // record's cash shop list on each call.
        if (m_iPopType == 0) {
            for (int i = 0; i < m_alNationName.size(); i++) {
                LinearLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, uiDefine.getLayoutHeight(4));
                textParams.leftMargin = uiDefine.getLayoutWidth(18);

                TextView txTitle = new TextView(m_aActivity);
                uiDefine.setTextSize(4.4, txTitle);
                txTitle.setText(m_alNationName.get(i).trim());
                txTitle.setLayoutParams(textParams);
                txTitle.setGravity(Gravity.CENTER_VERTICAL);
                m_llLocationExpand.addView(txTitle);

                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 10);
                lineParams.setMargins(uiDefine.getLayoutWidth(5), 0, uiDefine.getLayoutWidth(5), 0);
                View lineDivider = new View(m_aActivity);
                lineDivider.setBackground(m_aActivity.getResources().getDrawable(R.drawable.gift_dot_line_thin));
                lineDivider.setLayoutParams(lineParams);
                m_llLocationExpand.addView(lineDivider);
            }
        } else {
            // cash_shop_list is read as a JSON array of objects. A missing "name" becomes an empty
            // string through optString rather than throwing. An empty array adds no rows.
            try {
                JSONArray jsArray = new JSONArray(mData.getCash_shop_list());
                if (jsArray.length() > 0) {
                    JSONObject jsObj;
                    String name[] = new String[jsArray.length()];
                    String id[] = new String[jsArray.length()];

                    for (int i = 0; i < jsArray.length(); i++) {
                        jsObj = (JSONObject) jsArray.get(i);
                        name[i] = jsObj.optString("name", "");
                        id[i] = jsObj.optString("id", "");
                    }

                    for (int i = 0; i < name.length; i++) {
                        String title = name[i];

                        // Row height is 4% of the screen height in integer math, multiplied before
                        // dividing. A 1920-pixel screen gives 1920 * 4 / 100 = 76 pixels.
                        LinearLayout.LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, letswinParams.getScreenHeight() * 4 / 100);
                        textParams.leftMargin = uiDefine.getLayoutWidth(18);

                        TextView txTitle = new TextView(m_aActivity);
                        uiDefine.setTextSize(4.4, txTitle);
                        txTitle.setText(title);
                        txTitle.setLayoutParams(textParams);
                        txTitle.setGravity(Gravity.CENTER_VERTICAL);
                        m_llLocationExpand.addView(txTitle);

                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10);
                        lineParams.setMargins(uiDefine.getLayoutWidth(5), 0, uiDefine.getLayoutWidth(5), 0);
                        View lineDivider = new View(m_aActivity);
                        lineDivider.setBackground(m_aActivity.getResources().getDrawable(R.drawable.gift_dot_line_thin));
                        lineDivider.setLayoutParams(lineParams);
                        m_llLocationExpand.addView(lineDivider);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the try, so the panel is shown even when parsing failed and it holds no rows.
        m_llLocationExpand.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves an image in three steps. If the loader's cache misses and the file dir/key exists,
     * the file is decoded and displayed. Otherwise getImg is used: for a cache hit, Volley answers
     * it immediately from memory, and for a miss with no file, it downloads.
     */
    private void setImg(String url, String key, String dir, ImageView imageView) {
        // The 0, 0 arguments check for the cache entry with no maximum width or height, which
        // matches how getImg requests the image.
        if (!imageLoader.isCached(url + key, 0, 0)) {
            File imgFile = new File(letswinParams.getAbsolutePath() + dir, key);
            if (imgFile.exists()) {
                // The on-disk copy is decoded through BitmapCompress.getimage and not through
                // BitmapFactory directly.
                Bitmap bmp = BitmapCompress.getimage(imgFile.getPath());
                // The decoded bitmap goes into bitmapCache under a key built from getAddress(),
                // the api_bg string and the file name.
                bitmapCache.putBitmap(
                        BitmapCache.getCacheKey(getAddress() + m_aActivity.getResources().getString(R.string.api_bg) + key), bmp);
                imageView.setImageBitmap(bmp);
            } else
                getImg(url, key, dir, imageView);
        } else
            getImg(url, key, dir, imageView);

    }

    /**
     * Swaps the detail rows for the shipping form and changes the action button's label to
     * confirm. onClick compares that label, so the next tap on the button starts THREAD_COMMIT
     * instead of opening the form again. The four value fields are wired to onClick, which opens
     * the picker or an input dialog for each.
     */
    private void setInputForm() {

        m_tvBtn.setText(m_aActivity.getString(R.string.gift_confirm_title));
        // Clearing first means that calling this again replaces the form instead of stacking a
        // second copy.
        m_llContent.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) m_aActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.linear_layout_gift_form, null);

        LinearLayout llLocation = view.findViewById(R.id.llLocation);
        llLocation.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llAddress = view.findViewById(R.id.llAddress);
        llAddress.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llName = view.findViewById(R.id.llName);
        llName.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        LinearLayout llCellPhone = view.findViewById(R.id.llCellPhone);
        llCellPhone.getLayoutParams().height = uiDefine.getLayoutHeight(4);

        ImageView ivLocation = view.findViewById(R.id.ivLocation);
        ivLocation.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivLocation.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivLocationParams = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        ivLocationParams.leftMargin = uiDefine.getLayoutWidth(7);
        ivLocation.setLayoutParams(ivLocationParams);

        ImageView ivAddress = view.findViewById(R.id.ivAddress);
        ivAddress.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivAddress.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivAddressParams = (LinearLayout.LayoutParams) ivAddress.getLayoutParams();
        ivAddressParams.leftMargin = uiDefine.getLayoutWidth(7);
        ivAddress.setLayoutParams(ivAddressParams);

        ImageView ivName = view.findViewById(R.id.ivName);
        ivName.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivName.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivNameParams = (LinearLayout.LayoutParams) ivName.getLayoutParams();
        ivNameParams.leftMargin = uiDefine.getLayoutWidth(7);
        ivName.setLayoutParams(ivNameParams);

        ImageView ivCellPhone = view.findViewById(R.id.ivCellPhone);
        ivCellPhone.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivCellPhone.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        LinearLayout.LayoutParams ivCellPhoneParams = (LinearLayout.LayoutParams) ivCellPhone.getLayoutParams();
        ivCellPhoneParams.leftMargin = uiDefine.getLayoutWidth(7);
        ivCellPhone.setLayoutParams(ivCellPhoneParams);

        TextView tvLocationTitle = view.findViewById(R.id.tvLocationTitle);
        // Uses a byte-count threshold like the item name does. A two-character CJK title is 6
        // bytes, which is over 3, so it gets 3.4. A three-letter ASCII title is 3 bytes and keeps
        // 4.1.
        uiDefine.setTextSize(tvLocationTitle.getText().toString().getBytes().length > 3 ? 3.4 : 4.1, tvLocationTitle);
        LinearLayout.LayoutParams tvLocationTitleParams = (LinearLayout.LayoutParams) tvLocationTitle.getLayoutParams();
        tvLocationTitleParams.leftMargin = uiDefine.getLayoutWidth(2);
        tvLocationTitle.setLayoutParams(tvLocationTitleParams);

        TextView tvAddressTitle = view.findViewById(R.id.tvAddressTitle);
        uiDefine.setTextSize(4.1, tvAddressTitle);
        LinearLayout.LayoutParams tvAddressTitleParams = (LinearLayout.LayoutParams) tvAddressTitle.getLayoutParams();
        tvAddressTitleParams.leftMargin = uiDefine.getLayoutWidth(2);
        tvAddressTitle.setLayoutParams(tvAddressTitleParams);

        TextView tvName = view.findViewById(R.id.tvName);
        uiDefine.setTextSize(4.1, tvName);
        LinearLayout.LayoutParams tvNameParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        tvNameParams.leftMargin = uiDefine.getLayoutWidth(2);
        tvName.setLayoutParams(tvNameParams);

        TextView tvCellPhoneTitle = view.findViewById(R.id.tvCellPhoneTitle);
        uiDefine.setTextSize(4.1, tvCellPhoneTitle);
        LinearLayout.LayoutParams tvCellPhoneTitleParams = (LinearLayout.LayoutParams) tvCellPhoneTitle.getLayoutParams();
        tvCellPhoneTitleParams.leftMargin = uiDefine.getLayoutWidth(2);
        tvCellPhoneTitle.setLayoutParams(tvCellPhoneTitleParams);

        m_tvFormLocation = view.findViewById(R.id.tvFormLocation);
        uiDefine.setTextSize(4.1, m_tvFormLocation);
        // The location, address and name fields are 35% of the width. The cellphone field is
        // narrower at 30%.
        m_tvFormLocation.getLayoutParams().width = uiDefine.getLayoutWidth(35);
        m_tvFormLocation.setOnClickListener(this);

        m_tvFormAddress = view.findViewById(R.id.tvFormAddress);
        uiDefine.setTextSize(4.1, m_tvFormAddress);
        m_tvFormAddress.getLayoutParams().width = uiDefine.getLayoutWidth(35);
        m_tvFormAddress.setOnClickListener(this);

        m_tvFormName = view.findViewById(R.id.tvFormName);
        uiDefine.setTextSize(4.1, m_tvFormName);
        m_tvFormName.getLayoutParams().width = uiDefine.getLayoutWidth(35);
        m_tvFormName.setOnClickListener(this);

        m_tvFormCellPhone = view.findViewById(R.id.tvFormCellPhone);
        uiDefine.setTextSize(4.1, m_tvFormCellPhone);
        m_tvFormCellPhone.getLayoutParams().width = uiDefine.getLayoutWidth(30);
        m_tvFormCellPhone.setOnClickListener(this);


        ImageView ivLocationEdit = view.findViewById(R.id.ivLocationEdit);
        ivLocationEdit.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivLocationEdit.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        // The edit icons sit in RelativeLayout parents, so their params are cast to
        // RelativeLayout.LayoutParams. A different parent type in the layout would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams ivLocationEditParams = (RelativeLayout.LayoutParams) ivLocationEdit.getLayoutParams();
        ivLocationEditParams.rightMargin = uiDefine.getLayoutWidth(6);
        ivLocationEdit.setLayoutParams(ivLocationEditParams);

        ImageView ivAddressEdit = view.findViewById(R.id.ivAddressEdit);
        ivAddressEdit.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivAddressEdit.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        RelativeLayout.LayoutParams ivAddressEditParams = (RelativeLayout.LayoutParams) ivAddressEdit.getLayoutParams();
        ivAddressEditParams.rightMargin = uiDefine.getLayoutWidth(6);
        ivAddressEdit.setLayoutParams(ivAddressEditParams);

        ImageView ivNameEdit = view.findViewById(R.id.ivNameEdit);
        ivNameEdit.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivNameEdit.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        RelativeLayout.LayoutParams ivNameEditParams = (RelativeLayout.LayoutParams) ivNameEdit.getLayoutParams();
        ivNameEditParams.rightMargin = uiDefine.getLayoutWidth(6);
        ivNameEdit.setLayoutParams(ivNameEditParams);

        ImageView ivCellPhoneEdit = view.findViewById(R.id.ivCellPhoneEdit);
        ivCellPhoneEdit.getLayoutParams().height = uiDefine.getLayoutWidth(6);
        ivCellPhoneEdit.getLayoutParams().width = uiDefine.getLayoutWidth(6);
        RelativeLayout.LayoutParams ivCellPhoneEditParams = (RelativeLayout.LayoutParams) ivCellPhoneEdit.getLayoutParams();
        ivCellPhoneEditParams.rightMargin = uiDefine.getLayoutWidth(6);
        ivCellPhoneEdit.setLayoutParams(ivCellPhoneEditParams);

        // The animation is started before addView and plays once the form is attached and drawn.
        Animation slidUp = AnimationUtils.loadAnimation(m_aActivity, R.animator.slide_up);
        view.startAnimation(slidUp);
        m_llContent.addView(view);

    }

    /**
     * Chooses the image area. An in-progress record with pop type 1 shows its QR code. Otherwise
     * the area shows a flipper of detail images, or the no-image placeholder when there are none
     * or parsing fails.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setLayoutImg() {
        if (m_iType == APPLY_ON_PROGRESS && m_iPopType == 1) {
            updateQRLayout();
        } else {
            m_rlImgContent.removeAllViews();
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            try {
                // The literal string "null" marks a record without detail images and shows the
                // placeholder.
                if (!mData.getDetail_image().equals("null")) {
                    ViewFlipper vfImgContent = new CustomViewFlipper(m_aActivity);
                    vfImgContent.setPadding(uiDefine.getLayoutWidth(5), uiDefine.getLayoutWidth(4), uiDefine.getLayoutWidth(5), uiDefine.getLayoutWidth(4));

                    final String url = HTTPOperations.SERVER;
                    final String newUrl = url.substring(0, url.length() - 1);

                    JSONArray jsArray = new JSONArray(mData.getDetail_image());
                    ImageView[] imgMap = new ImageView[jsArray.length()];
                    for (int i = 0; i < jsArray.length(); i++) {
                        imgMap[i] = new ImageView(m_aActivity);
                        // Each image URL is built from the trimmed server, the image path, the
                        // record's uuid and "/", and the JSON array entry is used as the file
                        // name. Files are stored in the gift_dir folder.
                        setImg(newUrl + mData.getImage_path() + mData.getDetail_uuid() + "/",
                                jsArray.getString(i),
                                m_aActivity.getResources().getString(R.string.gift_dir),
                                imgMap[i]);

                        vfImgContent.addView(imgMap[i], imgParams);
                    }
                    m_rlImgContent.addView(vfImgContent, imgParams);
                } else {
                    ImageView ivNoImage = new ImageView(m_aActivity);
                    ivNoImage.setImageResource(R.drawable.icon_no_image);
                    m_rlImgContent.addView(ivNoImage, imgParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ImageView ivNoImage = new ImageView(m_aActivity);
                ivNoImage.setImageResource(R.drawable.icon_no_image);
                m_rlImgContent.addView(ivNoImage, imgParams);
            }
        }

    }

    /**
     * Uses reflection on NumberPicker's private fields to restyle the selection lines.
     * mSelectionDivider gets a ColorDrawable, and mSelectionDividerHeight is set to 1 pixel. If a
     * field is not found by that name, its loop does nothing and the picker keeps its default.
     */
    private void setPickerDivider(NumberPicker numberPicker) {
        // getDeclaredFields lists only fields declared on NumberPicker itself, including private
        // ones. setAccessible is needed before writing them.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Color.parseColor reads an eight-digit "#" string as alpha, red, green, blue.
                    pf.set(numberPicker, new ColorDrawable(Color.parseColor("#88252525")));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // The value 1 is a raw pixel height, not a scaled one.
                    pf.set(numberPicker, 1);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Opens a wheel dialog over the nation names. Its confirm button copies the selected name into
     * the location field, while the matching code stays in m_strLocationCode for THREAD_COMMIT.
     */
    private void showPicker() {

        // Returns without a dialog when no nation list was parsed, as with pop type 1 or an empty
        // nation_list.
        if (m_alNationName == null) return;
        final String[] nationName = m_alNationName.toArray(new String[m_alNationName.size()]);
        final String[] nation = m_alNation.toArray(new String[m_alNation.size()]);

        // Preselects index 0, so confirming without scrolling still sets a location and its code.
        m_strLocation = nationName[0];
        m_strLocationCode = nation[0];

        ContextThemeWrapper ctw = new ContextThemeWrapper(m_aActivity, R.style.NumberPickerText);
        NumberPicker picker = new NumberPicker(ctw);

        picker.setMinValue(0);
        picker.setMaxValue(nationName.length - 1);
        picker.setDisplayedValues(nationName);
        picker.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The name and code update together on every wheel change, not only on confirm, and they
        // always use the same index into the parallel arrays.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                m_strLocation = nationName[newVal];
                m_strLocationCode = nation[newVal];
            }
        });

        setPickerDivider(picker);

        LinearLayout layout = new LinearLayout(m_aActivity);
        layout.setLayoutParams(new LayoutParams(uiDefine.getLayoutWidth(80), uiDefine.getLayoutHeight(50)));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(uiDefine.getLayoutWidth(5), 0, uiDefine.getLayoutWidth(5),0);
        layout.addView(picker, layoutParams);

        AlertDialog ad = new AlertDialog.Builder(m_aActivity)
                .setView(layout)
                .setPositiveButton(m_aActivity.getString(R.string.gift_confirm_title),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int i) {
                                // Only the displayed name goes into the field; the code stays in
                                // m_strLocationCode.
                                m_tvFormLocation.setText(m_strLocation);
                            }
                        })
                .setTitle(m_aActivity.getString(R.string.gift_location_hint))
                .create();
        ad.getWindow().setGravity(Gravity.CENTER);
        ad.show();
    }

    /**
     * Replaces the image area with a single centered, square QR ImageView, 42% of the width on
     * each side. The QR file name in the record is then loaded through setImg from the server's QR
     * path into the qr_dir folder. It is called from setLayoutImg and again on UPDATE_QR after the
     * record's qr_code changes.
     */
    private void updateQRLayout() {
        m_rlImgContent.removeAllViews();
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(uiDefine.getLayoutWidth(42), uiDefine.getLayoutWidth(42));
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView ivQRCode = new ImageView(m_aActivity);
        m_rlImgContent.addView(ivQRCode, imgParams);

        final String url = HTTPOperations.SERVER;
        final String newUrl = url.substring(0, url.length() - 1);

        // Uses the same trimmed server as setLayoutImg, with the record's qr_path as the URL
        // prefix and qr_code as the file name.
        setImg(newUrl + mData.getQr_path(),
                mData.getQr_code(),
                m_aActivity.getResources().getString(R.string.qr_dir),
                ivQRCode);
    }

    /**
     * Runs the network work for the job id given to setSingleThread. It first posts code 1000 with
     * "SHOW" and at the end posts it with "HIDE", and onHandleMsg turns these into the progress
     * indicator. Results come back as message codes, not direct view changes.
     */
    @Override
    protected void handleThread(int iThread, String strJson, LetswinSingleThread letswinSingleThread) {
        super.handleThread(iThread, strJson, letswinSingleThread);

        // Code 1000 with "SHOW" makes onHandleMsg call showProcess(false).
        goInFragment(1000, "SHOW");

        // The delete request sends the user token, action=delete and the record id. In a reply
        // containing "</div>", the part GetPart returns is read as the status code and the part
        // CutPart returns as the JSON body.
        if (iThread == THREAD_DELETE_DATA) {
            String strPost = m_http.PostMsg(HTTPOperations.SERVER + m_aActivity.getString(R.string.api_gift_list),
                    "token=" + letswinParams.m_user.m_token + "&action=delete&record_id=" + mData.getId()
            );

            if (strPost != null && strPost.length() >= 3 && strPost.contains("</div>")) {
                int statusCode = Integer.valueOf(StringCtrl.GetPart(strPost, "</div>"));
                String details = StringCtrl.CutPart(strPost, "</div>");
                if (statusCode == 200) {
                    try {
                        // DELETE_APPLIED_DATA is posted only if the body parses as JSON. Otherwise
                        // the error is only logged and the popup stays open.
                        JSONObject json = new JSONObject(details);
                        goInFragment(DELETE_APPLIED_DATA);
                    } catch (Exception e) {
                        LogUtil.e("THREAD_DELETE_DATA", e.getMessage());
                    }
                } else {
                    // A non-200 status and a reply without "</div>" both show the same
                    // server-disconnect toast.
                    showPopToast(m_aActivity.getString(R.string.pop_serverdisconnect));
                }

            } else {
                showPopToast(m_aActivity.getString(R.string.pop_serverdisconnect));
            }
        }else if(iThread == THREAD_COMMIT_QR){

            String strPost = m_http.PostMsg(HTTPOperations.SERVER + m_aActivity.getString(R.string.api_gift_list),
                    "token=" + letswinParams.m_user.m_token + "&record_id=" + mData.getId()
            );

            if (strPost != null && strPost.length() >= 3 && strPost.contains("</div>")) {
                int statusCode = Integer.valueOf(StringCtrl.GetPart(strPost, "</div>"));
                if (statusCode == 200) {
                    String jsonString = StringCtrl.CutPart(strPost, "</div>");
                    try {
                        JSONObject jsonObj = new JSONObject(jsonString);
                        // If "detail" or "qr_code" is missing, the exception is logged and no
                        // UPDATE_QR is posted, so the QR area keeps its previous image.
                        jsonObj = (JSONObject) jsonObj.get("detail");
                        mData.setQr_code(jsonObj.getString("qr_code"));
                        goInFragment(UPDATE_QR);
                    } catch (Exception e) {
                        LogUtil.e("THREAD_COMMIT_QR", e.getMessage());
                    }
                } else {
                    sendOutMsg(LetswinParams.MSG_POPTOAST, m_aActivity.getString(R.string.pop_serverdisconnect));
                }
            } else {
                sendOutMsg(LetswinParams.MSG_POPTOAST, m_aActivity.getString(R.string.pop_serverdisconnect));
            }
        } else if (iThread == THREAD_COMMIT) {

            // Every early return posts "HIDE" itself, because it skips the final goInFragment at
            // the end of the method.
            if(m_strLocation.equals("")){
                goInFragment(1000, "HIDE");
                showPopToast(m_aActivity.getString(R.string.gift_location_hint));
                return;
            }

            // The parameters are appended to the POST body in order. With code "x", address "B",
            // name "C", phone "0912", token "T" and record id 7, the body is
            // "token=T&record_id=7&nation=x&address=B&name=C&phone=0912".
            String params = "";
            params += ("&nation=" + m_strLocationCode);

            if (m_tvFormAddress.getText().toString().trim().length() <= 0 || m_tvFormAddress.getText().equals(m_aActivity.getString(R.string.gift_address_hint))) {
                goInFragment(1000, "HIDE");
                showPopToast(m_aActivity.getString(R.string.gift_address_hint));
                return;
            }

            params += ("&address=" + m_tvFormAddress.getText().toString());

            if (m_tvFormName.getText().toString().trim().length() <= 0 || m_tvFormName.getText().toString().equals(m_aActivity.getString(R.string.gift_name_hint))) {
                goInFragment(1000, "HIDE");
                showPopToast(m_aActivity.getString(R.string.gift_name_hint));
                return;
            }

            params += ("&name=" + m_tvFormName.getText().toString());

            if (m_tvFormCellPhone.getText().toString().trim().length() <= 0 || m_tvFormCellPhone.getText().toString().equals(m_aActivity.getString(R.string.gift_cellphone_hint))) {
                goInFragment(1000, "HIDE");
                showPopToast(m_aActivity.getString(R.string.gift_cellphone_hint));
                return;
            }

            params += ("&phone=" + m_tvFormCellPhone.getText().toString());

            // Same endpoint as the other two jobs; the extra form parameters set this request
            // apart.
            String strPost = m_http.PostMsg(HTTPOperations.SERVER + m_aActivity.getString(R.string.api_gift_list),
                    "token=" + letswinParams.m_user.m_token + "&record_id=" + mData.getId() + params
            );

            if (strPost != null && strPost.length() >= 3 && strPost.contains("</div>")) {
                int statusCode = Integer.valueOf(StringCtrl.GetPart(strPost, "</div>"));
                if (statusCode == 200) {
                    try {
                        // COMMIT_OK makes onHandleMsg set m_bNeedSendReq and dismiss the popup.
                        goInFragment(COMMIT_OK);
                    } catch (Exception e) {
                        LogUtil.e("THREAD_GET_LIST", e.getMessage());
                    }

                } else {
                    sendOutMsg(LetswinParams.MSG_POPTOAST, m_aActivity.getResources().getString(R.string.pop_serverdisconnect));
                }
            } else {
                sendOutMsg(LetswinParams.MSG_POPTOAST, m_aActivity.getResources().getString(R.string.pop_serverdisconnect));
            }
        }

        // Reached by every path except the commit validation returns, so the progress indicator is
        // hidden after each completed request.
        goInFragment(1000, "HIDE");
    }

    /**
     * The owner calls this after handling a reload, so the next dismissal starts from false again.
     */
    public void clearNeedSendReqFlag() {
        m_bNeedSendReq = false;
    }

    /**
     * True after a successful delete or commit, which tells the owner the gift list has changed on
     * the server.
     */
    public boolean getReqFlag() {
        return m_bNeedSendReq;
    }

    /**
     * Handles every tap from the popup and the form. tvBtn is handled by its current label, the
     * form fields open their editors, and tvLocation and imgMore toggle the expand panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The label is compared against the resource strings. buildUI sets send, resend or
            // clear, and setInputForm sets confirm, so the label also records which step the flow
            // is in.
            case R.id.tvBtn:
                String strBtnText = ((TextView) v).getText().toString();
                if (strBtnText.equals(m_aActivity.getString(R.string.gift_send_title))
                        || (strBtnText.equals(m_aActivity.getString(R.string.gift_resend_title))
                        && !strBtnText.equals(m_aActivity.getString(R.string.gift_confirm_title)))) {
                    // A send or resend tap with pop type 0 opens the form. With pop type 1 it
                    // hides the button, so the QR request cannot be sent twice, and starts
                    // THREAD_COMMIT_QR.
                    switch (m_iPopType) {
                        case 0:
                            setInputForm();
                            break;
                        case 1:
                            m_tvBtn.setVisibility(View.GONE);
                            setSingleThread(THREAD_COMMIT_QR, "");
                            break;
                    }
                } else if(strBtnText.equals(m_aActivity.getString(R.string.gift_confirm_title))){
                    setSingleThread(THREAD_COMMIT, "");
                } else if (strBtnText.equals(m_aActivity.getString(R.string.gift_clear_btn_title))) // clear data
                    setSingleThread(THREAD_DELETE_DATA, "");

                break;
            case R.id.tvBtnClose:
                dismiss();
                break;
            // The location field opens the nation picker; address, name and phone open text
            // dialogs titled with their hints.
            case R.id.tvFormLocation:
                showPicker();
                break;
            case R.id.tvFormAddress:
                popDialog(m_tvFormAddress, m_aActivity.getString(R.string.gift_address_hint), 0);
                break;
            case R.id.tvFormName:
                popDialog(m_tvFormName, m_aActivity.getString(R.string.gift_name_hint), 0);
                break;
            case R.id.tvFormCellPhone:
                // Passes 1 so the dialog uses a phone keypad.
                popDialog(m_tvFormCellPhone, m_aActivity.getString(R.string.gift_cellphone_hint), 1);
                break;
            // Opens or closes the expand panel. Opening rebuilds it through setExpandLayout;
            // closing only hides it.
            case R.id.tvLocation:
                if (!m_isShowExpand){
                    setExpandLayout();
                    m_isShowExpand = true;
                }else{
                    m_llLocationExpand.setVisibility(View.GONE);
                    m_isShowExpand = false;
                }
                break;
            case R.id.imgMore:
                if (!m_isShowExpand){
                    setExpandLayout();
                    m_isShowExpand = true;
                }else{
                    m_llLocationExpand.setVisibility(View.GONE);
                    m_isShowExpand = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the codes posted from handleThread. Code 1000 reads the "DATA" string: "SHOW" shows
     * the progress indicator, any other non-null value hides it, and a null value is ignored.
     */
    @Override
    public void onHandleMsg(Message msg){
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 1000:
                String strShow = msg.getData().getString("DATA");
                if (strShow != null) {
                    if (strShow.equals("SHOW"))
                        showProcess(false);
                    else
                        hideProcess();
                }

                break;
            // The flag is set before dismiss, so anything reacting to the dismissal already sees
            // getReqFlag() return true.
            case DELETE_APPLIED_DATA:
                m_bNeedSendReq = true;
                dismiss();
                break;
            // Redraws the QR area with the qr_code that the THREAD_COMMIT_QR job stored in mData.
            case UPDATE_QR:
                updateQRLayout();
                break;
            // Handled the same way as a delete: the owner is told to reload and the popup closes.
            case COMMIT_OK:
                m_bNeedSendReq = true;
                dismiss();
                break;
        }
    }

    /**
     * Reuses this popup for another record by storing the new data, status and pop type and
     * rebuilding the whole view. buildUI replaces the content view and reassigns the button, image
     * area and panel fields.
     */
    public void setData(GiftDetailData data, int iType, int iPopType) {
        mData = data;
        m_iType = iType; // 0 申請中, 1 已同意, 2 已拒絕, 3 未申請
        m_iPopType = iPopType; // 0 填寫寄送資料, 1 指定店家 QR Code
        dimBackground();
        buildUI();
    }
}
