/*
 * Pairs each book-zone request with the view callback that gets its parsed response: a request
 * that takes only a token yields a BookTitleBean, and a paged content request yields a
 * ZoneArticle.
 */
package com.priteria.meneotime.mvp.moudle.book;

import com.priteria.meneotime.entity.BookTitleBean;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface BookContract {
    interface IZoneTitlePresenter extends BasePresenter {
        void getZoneTitle(String token);
    }

    interface IZoneTitleView extends BaseView {
        void getZoneTitle(BookTitleBean bookTitleBean);

    }

    /**
     * ZoneContentPresenter passes position and size on to the API unchanged, as strings.
     */
    interface IZonecontentPresenter extends BasePresenter {
        void getZonecontent(String token,String zoneId, String position, String size);
    }

    interface IZonecontentView extends BaseView {
        void getZonecontent(ZoneArticle zoneArticle);

    }
}
