/*
 * One Factory that, by id, builds a PlanPriceScoreCalculator (0), a SubscriptionViewModel (1) or a
 * factory.MapHolder (2) from its provider. For any other id it returns the stored map itself.
 */
package app.subscription;

import app.repository.SubscriptionQueries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.subscription2.SubscriptionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchingProvider implements Factory {
  public int id;

  public final Object source;

  public SwitchingProvider(javax.inject.Provider provider, int id) {
    this.id = id;
    this.source = provider;
  }

  @Override
  public final Object get() {
    Object source = this.source;
    int id = this.id;
    if(id != 0) {
      if(id != 1) {
        // Ids 0 to 2 cast source to a Provider; other ids cast it to a Map.
        return id != 2 ? (Map)source : new factory.MapHolder((Map)((javax.inject.Provider)source).get());
      } else {
        return new SubscriptionViewModel((SubscriptionQueries)((javax.inject.Provider)source).get());
      }
    } else {
      return new PlanPriceScoreCalculator((ActivePlanFilter)((javax.inject.Provider)source).get());
    }
  }

  public SwitchingProvider(LinkedHashMap map) {
    this(map, 0);
  }

  public SwitchingProvider(LinkedHashMap map, int unused) {
    this.id = 3;
    // Collections.unmodifiableMap gives a read-only view, so later changes to the LinkedHashMap
    // still show through.
    this.source = Collections.unmodifiableMap(map);
  }
}
