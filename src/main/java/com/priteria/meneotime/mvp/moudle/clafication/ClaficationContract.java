/*
 * Declares the presenter and view pairs for the classification screen: brands, classifications,
 * goods listings and the full brand list. Each presenter method takes a token and starts a
 * request, and the matching view method receives the parsed bean. The three query methods of
 * IGetDetailPresenter all share the single IGetDetailView callback.
 */
package com.priteria.meneotime.mvp.moudle.clafication;

import com.priteria.meneotime.entity.AllBrandListBean;
import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface ClaficationContract {
    interface IBrandPresenter extends BasePresenter {
        void getBrand(String token);
    }

    interface IBrandView extends BaseView {
        void getBrand(BrandResultBean brandResultBean);

    }

    interface IClaficationPresenter extends BasePresenter {
        /**
         * This request takes only the token. Paging arguments appear only in IGetDetailPresenter.
         */
        void getClafication(String token);
    }

    interface IClaficationView extends BaseView {
        void getClafication(ClaficationResultBean claficationResultBean);

    }

    /**
     * All three queries below report through getGetDetail with a GetGoodsResultBean, so the
     * callback alone does not tell a view which query produced a result.
     */
    interface IGetDetailPresenter extends BasePresenter {
        /**
         * @param token      秘钥
         * @param position   起始条数
         * @param size       数量
         * @param sort       排序
         * @param startPrice 最低区间价格
         * @param endPrice   最高区间价格
         * @param type       类型编号
         * @param category   分类
         * @param brandId    品牌ID
         * @param minor      二级分类id
         * @param sex        性别
         */
        void getGetDetail(String token, String position, String size, String sort, String startPrice, String endPrice,
                          String type, String category, String brandId, String minor,int sex);

        /**
         * 三级分类
         */
        void getClaficationThird(String token, String position, String size, String category, String minor,int sex);

        /**
         * 品牌搜索
         */
        void brandSearch(String token, String position, String size, String title, String brandId, String sort);

    }

    /**
     * In ClaficationDetailPresenter, errors from these queries arrive through showFailedError,
     * which is inherited from BaseView.
     */
    interface IGetDetailView extends BaseView {
        void getGetDetail(GetGoodsResultBean getGoodsResultBean);

    }

    interface IAllBrandPresenter extends BasePresenter {
        void getAllBrand(String token);
    }

    interface IAllBrandView extends BaseView {
        void getAllBrand(AllBrandListBean allBrandListBean);

    }
}
