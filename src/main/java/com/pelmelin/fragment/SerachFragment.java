/*
 * Base for search tabs that keeps the active keyword and a flag marking a search asked for before
 * the tab could run it.
 */
package com.pelmelin.fragment;

public class SerachFragment extends BaseFragment{




    //当前关键词
    private String currentKeyWord;
    //记录是否有待执行的搜索任务
    private boolean hasCurrentTask;


    /**
     * Does nothing here; subclasses override it.
     */
    public void postRefresh(String keyWord){

    }


    public String getCurrentKeyWord() {
        return currentKeyWord;
    }

    public void setCurrentKeyWord(String currentKeyWord) {
        this.currentKeyWord = currentKeyWord;
    }

    public boolean isHasCurrentTask() {
        return hasCurrentTask;
    }

    public void setHasCurrentTask(boolean hasCurrentTask) {
        this.hasCurrentTask = hasCurrentTask;
    }
}
