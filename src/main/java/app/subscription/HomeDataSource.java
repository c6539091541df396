/*
 * Holds news, icons and preset subscriptions as three LiveData and joins them into
 * NewsWithRelations items. The constructor sets up the news and icon queries through Room's
 * invalidation tracker and takes the presets from the repository. createMediator passes each
 * LiveData, with a y0_2 around a SourceObserver tagged 0, 1 or 2, to l on a new e0_2.
 * buildNewsItems matches each news entry's comma-separated service ids to presets and its icon key
 * to an icon.
 */
package app.subscription;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.y0_2;

import app.repository.NewsRepository;
import app.repository.IconRepository;
import app.repository.PresetQueries;

import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.News;
import com.garsanor.subx.vo.NewsWithRelations;
import com.garsanor.subx.vo.Icon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;

import androidx.lifecycle.LiveData;

import app.dao.NewsQueryCallable;
import app.dao.NewsDao;
import app.dao.IconListQuery;
import app.dao.IconDao;

import text.StringUtils;

public final class HomeDataSource {

  public final LiveData newsLiveData;
  public final LiveData iconsLiveData;
  public final LiveData presetsLiveData;

  public HomeDataSource(
      NewsRepository newsRepository,
      IconRepository iconRepository,
      PresetQueries presetRepository
  ) {
    NewsDao newsDao = newsRepository.newsDao;
    v1.g0_2 newsQuery = v1.g0_2.d(0, "SELECT * FROM news WHERE visible = 1 ORDER BY newsDate DESC");
    // Room reruns this query whenever the news table is invalidated; false means the callable is
    // not run inside a transaction.
    this.newsLiveData = newsDao.db.getInvalidationTracker().createLiveData(
        new String[]{"news"}, false, new NewsQueryCallable(newsDao, newsQuery, 1));
    IconDao iconDao = iconRepository.dao;
    v1.g0_2 iconsQuery = v1.g0_2.d(0, "SELECT * FROM icons ORDER BY iconName");
    // Same pattern for icons, refreshed on changes to the icons table.
    this.iconsLiveData = iconDao.database.getInvalidationTracker().createLiveData(
        new String[]{"icons"}, false, new IconListQuery(iconDao, iconsQuery, 1));
    this.presetsLiveData = presetRepository.getAllPresetSubscriptions();
  }

  /**
   * Each call makes a new e0_2 with its own three registrations, independent of earlier calls.
   */
  public final e0_2 createMediator() {
    e0_2 mediator = new e0_2();
    y0_2 newsObserver = new y0_2(3, new SourceObserver(mediator, this, 0));
    mediator.l(this.newsLiveData, newsObserver);
    y0_2 iconsObserver = new y0_2(3, new SourceObserver(mediator, this, 1));
    mediator.l(this.iconsLiveData, iconsObserver);
    y0_2 presetsObserver = new y0_2(3, new SourceObserver(mediator, this, 2));
    mediator.l(this.presetsLiveData, presetsObserver);
    return mediator;
  }

  /**
   * Returns one item per news entry, in input order. A null newsList gives an empty list; a null
   * iconList or presetList leaves icons or presets unmatched.
   */
  public static final List buildNewsItems(
      HomeDataSource dataSource,
      List newsList,
      List iconList,
      List presetList) {
    List result;
    if(newsList != null) {
      ArrayList newsItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(newsList));
      result = newsItems;

      for(News news : (Iterable<News>)newsList) {
        List relatedPresets = new ArrayList();
        String relatedServices = news.getRelatedServices();
        if(relatedServices != null) {
          List serviceIds = (List)StringUtils.split(
              relatedServices,
              new String[]{","},
              0,
              6
          );

          for(Object serviceId : serviceIds) {
            if(presetList != null) {
              PresetSubscriptionWithRegionsAndPlans preset = null;
              Iterator presetIterator = presetList.iterator();

              while(presetIterator.hasNext()) {
                Object presetItem = presetIterator.next();
                if(((PresetSubscriptionWithRegionsAndPlans)presetItem).getPresetSubscription()
                    .getPresetSubscriptionId() == Long.parseLong((String)serviceId)) {
                  // The first preset with a matching id wins, and ids with no match are dropped.
                  // Example: services "3,7" with only preset 3 present yield one related preset.
                  preset = (PresetSubscriptionWithRegionsAndPlans)presetItem;
                  break;
                }
              }

              if(preset != null) {
                relatedPresets.add(new PresetSubscriptionWithIcon(preset.getPresetSubscription(), preset.getIcon()));
              }
            }
          }
        }

        Icon icon = null;
        // An icon matches when its id equals the news entry's iconFKId; the first match is used.
        if(news.getIconFKId() != null && iconList != null) {
          Iterator iconIterator = iconList.iterator();

          while(iconIterator.hasNext()) {
            Icon candidate = (Icon)iconIterator.next();
            Long iconFKId = news.getIconFKId();
            if(iconFKId != null && candidate.getIconId() == iconFKId.longValue()) {
              icon = candidate;
              break;
            }
          }
        }

        // An empty relation list becomes null, so NewsWithRelations gets null rather than an empty
        // list when nothing matched.
        if(relatedPresets.isEmpty()) {
          relatedPresets = null;
        }

        newsItems.add(new NewsWithRelations(news, icon, relatedPresets));
      }
    } else {
      result = (List)EmptyList.INSTANCE;
    }

    return result;
  }
}
