/*
 * Static UI helpers for sharing, opening the reader, filling title bars, showing progress dialogs
 * and supplying an ad shower. Share text and links come from shared preferences, with a built-in
 * description and BiQuUpdateInfoGetter.GO_BROWSER_URL as defaults. Sharing uses WeChat when it is
 * supported, or else the system share sheet. To open a chapter, the code first asks
 * ProviderChapters whether the chapter was read, then starts ActReading with the book's data as
 * Intent extras. The title helper shows the app name that HostUtil stored.
 */
package com.obnerel.reader.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.SystemUitl;
import com.obnerel.reader.bean.Book;
import com.obnerel.reader.bean.BookWeb;
import com.obnerel.reader.bean.Chapter;
import com.obnerel.reader.bean.WebSite;
import com.obnerel.reader.pageturn.ActReading;
import com.obnerel.reader.sqlite.ProviderChapters;
import com.sybera.aduniform.IUniAdShower;
import com.sybera.aduniform.myAd.MyAdUtil;
import com.sybera.update.BiQuUpdateInfoGetter;
import com.selvovel.ding.dian.R;
import com.selvovel.ding.dian.wxapi.share.WXSharer;

public class UiHelper {

    /**
     * Holds the last ad shower built; getIUniAdShower replaces it on every call.
     */
    private static IUniAdShower mIUniAdShower;

    public static void shareWxCircle(Activity activity, String desc, String url) {
        // A stored value of -2 forces the system share sheet; the default of -1 allows WeChat.
        int force_share = new SPDataUtil(activity.getApplicationContext()).getIntValue("force_share", -1);

        // WeChat is used only if it is supported and force_share is not -2; for example, with
        // WeChat present and force_share -2, the text goes to the system share sheet.
        if (WXSharer.instance().isSurpport(activity) && (-2 != force_share)) {

            // The launcher icon is decoded as the link's thumbnail.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            WXSharer.instance().shareWebpage(activity, desc, desc, url, bmp);
        } else {
            // With no thumbnail support here, the description and URL are joined into one string
            // with no separator.
            SystemUitl.share(activity, "分享", desc + url);
        }
    }

    public static void shareOneBookToWxCircle(Activity activity, String bookName) {
        SPDataUtil mSpDataUtil = new SPDataUtil(activity.getApplicationContext());
        String share_desc = mSpDataUtil.getStringValue("share_desc", "我发现个很好的小说阅读app，全免费的，什么小说都有，推荐试下！");
        // For example, the book name "X" gives "【X】" followed by the stored or default
        // description.
        String desc = "【" + bookName + "】" + share_desc;
        String share_url = mSpDataUtil.getStringValue("share_url", BiQuUpdateInfoGetter.GO_BROWSER_URL);
        shareWxCircle(activity, desc, share_url);
    }

    /**
     * Unlike shareWxCircle, this always uses the system share sheet and adds no book name.
     */
    public static void commShare(Activity activity) {
        SPDataUtil mSpDataUtil = new SPDataUtil(activity.getApplicationContext());
        String share_desc = mSpDataUtil.getStringValue("share_desc", "我发现个很好的小说阅读app，全免费的，什么小说都有，推荐试下！");
        String share_url = mSpDataUtil.getStringValue("share_url", BiQuUpdateInfoGetter.GO_BROWSER_URL);
        SystemUitl.share(activity, "分享", share_desc + share_url);
    }

    /**
     * Whatever the ad type stored under PRE_KEY_which_ad, every call builds and initialises a new
     * MyAdUtil with act, and returns that new instance.
     */
    public static IUniAdShower getIUniAdShower(Activity act) {
        if (null == mIUniAdShower) {
            String whichAd = new SPDataUtil(act.getApplicationContext()).getStringValue("PRE_KEY_which_ad", "gdtAd");
            if ("gdtAd".equalsIgnoreCase(whichAd)) {
            } else if ("domobAd".equalsIgnoreCase(whichAd)) {
            } else if ("myAd".equalsIgnoreCase(whichAd)) {
            }
        }
        mIUniAdShower = new MyAdUtil();
        mIUniAdShower.init(act);
        return mIUniAdShower;
    }

    public static ProgressDialog getProgressDialog(Context context, String title) {
        // ProgressDialog.show displays the dialog right away; the custom layout then replaces its
        // default content.
        ProgressDialog dialog = ProgressDialog.show(context, "", title);
        View view = LayoutInflater.from(context).inflate(R.layout.process_bar_layout, null);
        TextView warnTV = view.findViewById(R.id.progress_warning_tv);
        // The title is written into the custom layout's warning text, because the content set
        // after this hides the message given to show.
        warnTV.setText(title);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Shows the app name that HostUtil.setUrlHost saved; if none was saved, the text is empty.
     */
    public static void initTitle(Activity act) {
        TextView nameTV = act.findViewById(R.id.tv_center_find_book_web);
        WebSite webSite = HostUtil.getUrlHost(act.getApplicationContext());
        nameTV.setText(webSite.name);
    }

    /**
     * 初始化头部状态
     */
    public static void initHead(Activity activity, String titleName) {
        // 初始化布局句柄
        TextView titleTV = activity.findViewById(R.id.iv_title_name_main);
        titleTV.setText(titleName);
        // The right-side, book-store and search areas are all hidden, leaving only the title.
        RelativeLayout rightLayout = activity.findViewById(R.id.rl_title_right_main);
        rightLayout.setVisibility(View.GONE);
        RelativeLayout bokstroeLayout = activity.findViewById(R.id.rl_title_right_bokstroe);
        bokstroeLayout.setVisibility(View.GONE);
        RelativeLayout searchLayout = activity.findViewById(R.id.rl_title_search_main);
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * Both branches call readOtherChapter, so the read check does not change which screen opens;
     * it still runs a database query.
     */
    public static void startOtherChapter(Activity act, Book book, int chapterId, boolean bGoForward) {
        if (isReadedChapter(act, book.id, chapterId)) {//已经阅读了
            readOtherChapter(act, book, chapterId, bGoForward);
        } else {//没读过
            readOtherChapter(act, book, chapterId, bGoForward);
        }
    }

    /**
     * Always returns true, whether or not the chapter was read.
     */
    public static boolean startReadWebBook(Activity act, BookWeb bookWeb, int chapterID, int position) {
        if (isReadedChapter(act, bookWeb.articleID, chapterID)) {//已经阅读了
            readBookWeb(act, bookWeb, chapterID);
        } else {//没读过
            readBookWeb(act, bookWeb, chapterID);
        }
        return true;
    }

    private static void readBookWeb(Activity act, BookWeb bookWeb, int chapterID) {
        Intent intent = new Intent(act, ActReading.class);
        intent.putExtra("bookid", bookWeb.articleID);
        intent.putExtra("bookName", bookWeb.articlename);
        // The reader starts with readedCount 0, and no file paths or go_forward flag are sent,
        // unlike readOtherChapter.
        intent.putExtra("readedCount", 0);
        intent.putExtra("pic_url", bookWeb.picUrl);
        intent.putExtra("chapter", chapterID);
        intent.putExtra("sortid", bookWeb.sortid);

        intent.putExtra("bookStoreHost", bookWeb.bookStoreHost);
         intent.putExtra("bookStoreName", bookWeb.bookStoreName);

        // NEW_TASK lets the reader start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    private static void readOtherChapter(Activity act, Book book, int chapterId, boolean bGoForward) {
        Intent intent = new Intent(act, ActReading.class);
        intent.putExtra("bookid", book.id);
        intent.putExtra("bookName", book.name);
        // Empty file paths are sent for both path extras.
        intent.putExtra("filePath", "");
        intent.putExtra("raw_filePath", "");
        intent.putExtra("chapter", chapterId);
        intent.putExtra("pic_url", book.pic_url);
        intent.putExtra("readedCount", 0);
        // bGoForward is passed to the reader unchanged.
        intent.putExtra("go_forward", bGoForward);
        intent.putExtra("sortid", book.sortid);

        intent.putExtra("bookStoreHost",book.bookStoreHost);
        intent.putExtra("bookStoreName",book.bookStoreName);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);

    }

    private static boolean isReadedChapter(Activity act, int bookID, int chapterId) {
        ProviderChapters providerChapters = new ProviderChapters(act.getApplicationContext());
        Chapter chapter = providerChapters.queryChapter(bookID, chapterId);
        // A chapter counts as read when isRead is any nonzero value.
        return 0 != chapter.isRead;
    }
}
