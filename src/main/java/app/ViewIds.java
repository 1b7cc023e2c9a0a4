/*
 * Re-exports view ids from the generated R class of com.gnote.jwdzh as public int constants, so
 * code in the app packages can write ViewIds.name and need not import that R class. Each field
 * holds the same value as its R.id twin. Nothing here checks that a given layout contains the
 * view, so findViewById on a screen without it returns null. The fields are plain aliases, grouped
 * only by the order of their names.
 */
package app;

import com.gnote.jwdzh.R;

/**
 * The view ids the screens, dialogs and listeners look up, under one name.
 */
public class ViewIds {
    /**
     * Field names match the R.id names letter for letter. If a layout id is renamed or removed,
     * the matching field must change too, or this file stops compiling.
     */
    public static final int btn_cash = R.id.btn_cash;
    public static final int btn_open_red = R.id.btn_open_red;
    public static final int btn_search = R.id.btn_search;
    public static final int btn_silver = R.id.btn_silver;
    public static final int et_search = R.id.et_search;
    public static final int fl_ad = R.id.fl_ad;
    public static final int fl_dialog_banner = R.id.fl_dialog_banner;
    public static final int iv_box = R.id.iv_box;
    public static final int iv_dialog_close = R.id.iv_dialog_close;
    public static final int iv_open_red = R.id.iv_open_red;
    /**
     * The numbered sets (rank hander 1 to 3, box 1 to 4, rank 1 to 3) are separate ids. Code that
     * picks one by an index must map each index to its own field by hand.
     */
    public static final int iv_rank_hander1 = R.id.iv_rank_hander1;
    public static final int iv_rank_hander2 = R.id.iv_rank_hander2;
    public static final int iv_rank_hander3 = R.id.iv_rank_hander3;
    public static final int iv_search = R.id.iv_search;
    public static final int jinpin_title = R.id.jinpin_title;
    public static final int leto_money = R.id.leto_money;
    public static final int leto_to_money = R.id.leto_to_money;
    public static final int leto_withdraw = R.id.leto_withdraw;
    public static final int list = R.id.list;
    public static final int list1 = R.id.list1;
    public static final int ll_kof = R.id.ll_kof;
    public static final int ll_kov = R.id.ll_kov;
    public static final int ll_tab = R.id.ll_tab;
    public static final int ll_tab_crach = R.id.ll_tab_crach;
    public static final int ll_tab_jj = R.id.ll_tab_jj;
    public static final int ll_tab_make = R.id.ll_tab_make;
    public static final int ll_tab_mygame = R.id.ll_tab_mygame;
    public static final int make_iv_xyx = R.id.make_iv_xyx;
    /**
     * The red envelope, two item and three item close listeners look this id up, cast the view to
     * NunberText and count it up to the current silver total.
     */
    public static final int nt_mycount = R.id.nt_mycount;
    public static final int number_count = R.id.number_count;
    public static final int pb_box = R.id.pb_box;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rg_cash = R.id.rg_cash;
    public static final int rl_back = R.id.rl_back;
    public static final int rl_box1 = R.id.rl_box1;
    public static final int rl_box2 = R.id.rl_box2;
    public static final int rl_box3 = R.id.rl_box3;
    public static final int rl_box4 = R.id.rl_box4;
    public static final int rl_rank1 = R.id.rl_rank1;
    public static final int rl_rank2 = R.id.rl_rank2;
    public static final int rl_rank3 = R.id.rl_rank3;
    public static final int rl_search = R.id.rl_search;
    public static final int scratch_card = R.id.scratch_card;
    public static final int tv_box_content = R.id.tv_box_content;
    public static final int tv_chousj = R.id.tv_chousj;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_open_count = R.id.tv_open_count;
    public static final int tv_rank_hander1 = R.id.tv_rank_hander1;
    public static final int tv_rank_hander2 = R.id.tv_rank_hander2;
    public static final int tv_rank_hander3 = R.id.tv_rank_hander3;
    public static final int tv_title = R.id.tv_title;
    public static final int view_page = R.id.view_page;
}
