/*
 * Holds the home feed reply: a success flag and one DataBean grouping nine read-only lists. They
 * cover advance goods, banners, activity events, goods, goods types, index ads, players,
 * recommended goods and zone articles. Several lists reuse entity types such as
 * ClientActivityEventBean, Goods, GoodsTypeListBean and HomePlayerListBean. IndexAdsBean is
 * defined inline with an image, an int status and a url.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class HomeResultNewBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<AdvanceGoodsListBean> advanceGoodsList;
        private List<BannerBean> bannerList;
        private List<ClientActivityEventBean> clientActivityEventList;
        /**
         * Entries are Goods, which is Parcelable and Serializable, so items from this list can be
         * handed on without conversion.
         */
        private List<Goods> goods;
        private List<GoodsTypeListBean> goodsTypeList;
        private List<IndexAdsBean> indexAds;
        /**
         * Each element is a HomePlayerListBean wrapper, so the player data is reached through
         * getObj(), which is null when that wrapper's obj was not filled.
         */
        private List<HomePlayerListBean> playerList;
        private List<Recommend> recommendGoods;
        private List<ZoneArticleAll> zoneArticles;

        public List<AdvanceGoodsListBean> getAdvanceGoodsList() {
            return advanceGoodsList;
        }

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public List<ClientActivityEventBean> getClientActivityEventList() {
            return clientActivityEventList;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return goodsTypeList;
        }

        public List<IndexAdsBean> getIndexAds() {
            return indexAds;
        }

        public List<HomePlayerListBean> getPlayerList() {
            return playerList;
        }

        public List<Recommend> getRecommendGoods() {
            return recommendGoods;
        }

        public List<ZoneArticleAll> getZoneArticles() {
            return zoneArticles;
        }

        public static class IndexAdsBean {
            private String image;
            /**
             * status is an int code, and this class checks no range on it.
             */
            private int status;
            private String url;

            public String getImage() {
                return image;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
