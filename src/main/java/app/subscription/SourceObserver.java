package app.subscription;

import androidx.lifecycle.e0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes one source of HomeDataSource's mediator (0 news, 1 icons, 2 presets): with the new value
 * of that source and the current values of the other two, it rebuilds the news items and sets them
 * on the mediator.
 */
public final class SourceObserver implements Function1<Object, Unit> {
  public final e0_2 mediator;
  public final HomeDataSource source;
  public final int index;

  public SourceObserver(e0_2 mediator, HomeDataSource source, int index) {
    this.mediator = mediator;
    this.source = source;
    this.index = index;
  }

  @Override
  public final Unit invoke(Object value) {
    List news = (List) (index == 0 ? value : source.newsLiveData.getValue());
    List icons = (List) (index == 1 ? value : source.iconsLiveData.getValue());
    List presets = (List) (index == 2 ? value : source.presetsLiveData.getValue());
    mediator.i(HomeDataSource.buildNewsItems(source, news, icons, presets));
    return Unit.INSTANCE;
  }
}
