/*
 * View model that exposes two synchronous database operations from NewsRepo: clearing all stored
 * news and reading them back.
 */
package com.almevex.coinconverter.view_models;

import androidx.lifecycle.ViewModel;

import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.repositories.NewsRepo;

import java.util.List;

import javax.inject.Inject;

public class NewsViewModel extends ViewModel {

    private final NewsRepo newsRepo;

    @Inject
    public NewsViewModel(NewsRepo newsRepo) {
        this.newsRepo = newsRepo;
    }

    public void deleteAllNewsFromDB() {
        newsRepo.deleteAllNewsFromDB();
    }

    public List<News> getNewsListFromDB() {
        return newsRepo.getNewsListFromDB();
    }

}
