/*
 * Reads and clears stored news through NewsDao and turns a server news response into News objects,
 * recording the server's total news count in shared preferences as a side effect of parsing.
 */
package com.almevex.coinconverter.repositories;

import android.content.Context;

import com.google.gson.Gson;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.NewsDao;
import com.almevex.coinconverter.database.entity.News;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsRepo {

    private final ApiInterface apiInterface;
    private final NewsDao newsDao;
    private final Executor executor;

    @Inject
    public NewsRepo(ApiInterface apiInterface,
                    NewsDao newsDao,
                    Executor executor) {

        this.apiInterface = apiInterface;
        this.newsDao = newsDao;
        this.executor = executor;
    }



    //NEWS
    public void deleteAllNewsFromDB() {
        // Both DB methods call the DAO on the caller's thread without using the executor.
        newsDao.deleteNews();
    }
    public List<News> getNewsListFromDB() {
        return newsDao.getAllNews();
    }

    /**
     * Expects {"data":{"count":N,"results":[...]}}; e.g. two results give a two-element list in
     * server order. A missing "data" or "results" is caught and yields an empty list.
     */
    private List<News> createNewsList(Context context, String data) {
        List<News> list = new ArrayList<>();

        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("data");

            JSONArray jsonArray = jsonObject.getJSONArray("results");

            // Written before the loop, so the count is saved even if a later element fails to
            // parse; a missing "count" stores 0, and a missing "data" or "results" throws before
            // this line, leaving the old value.
            Global.setSharedPrefInt(context,"ALL_NEWS_LIST_SIZE",jsonObject.optInt("count"));

            for (int i = 0; i < jsonArray.length(); i++) {
                News news = gson.fromJson(jsonArray.getJSONObject(i).toString(), News.class);

                list.add(news);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
