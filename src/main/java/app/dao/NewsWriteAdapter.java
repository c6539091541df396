/*
 * Supplies the SQL and bindings for deleting or updating one news row, extending f_2 with kind
 * choosing the operation. n() returns the statement text and bind fills its ? placeholders from a
 * News: kind 0 binds only the id for the DELETE, any other kind binds ten column values plus the
 * id again for the WHERE clause. y casts the entity to News and forwards to bind, so a non-News
 * entity throws ClassCastException.
 */
package app.dao;

import com.garsanor.subx.vo.News;
import app.locale.LocaleUtils;
import v1.a0_2;
import v1.f_2;
import z1.h_2;

import java.util.Calendar;

public final class NewsWriteAdapter extends f_2 {
   // 0 deletes a news row, any other value updates it.
   public final int kind;
   public final NewsDao dao;

   public NewsWriteAdapter(NewsDao dao, a0_2 db, int kind) {
      super(db, 0);
      this.kind = kind;
      this.dao = dao;
   }

   public @Override
   void y(h_2 statement, Object entity) {
      switch (this.kind) {
         case 0:
            this.bind(statement, (News) entity);
            return;
         default:
            this.bind(statement, (News) entity);
            return;
      }
   }

   public final void bind(h_2 statement, News news) {
      switch (this.kind) {
         case 0:
            // The DELETE has a single placeholder, newsId in the WHERE clause.
            statement.Z(1, news.getNewsId());
            return;
         default: {
            // Positions follow the UPDATE column order in n(): 1 newsId, 2 title, 3 source, 4 url,
            // 5 date, 6 language, 7 relatedServices, 8 iconFKId, 9 visible, 10 lastUpdate, and 11
            // the WHERE id.
            statement.Z(1, news.getNewsId());
            if (news.getNewsTitle() == null) {
               statement.D(2);
            } else {
               statement.p(2, news.getNewsTitle());
            }

            if (news.getNewsSource() == null) {
               statement.D(3);
            } else {
               statement.p(3, news.getNewsSource());
            }

            if (news.getNewsUrl() == null) {
               statement.D(4);
            } else {
               statement.p(4, news.getNewsUrl());
            }

            Calendar newsDate = news.getNewsDate();
            // LocaleUtils.dateToTimestamp turns the Calendar into a Long; a null result takes D(5)
            // instead of a number.
            Long timestamp = LocaleUtils.dateToTimestamp(newsDate);
            if (timestamp == null) {
               statement.D(5);
            } else {
               statement.Z(5, (long) timestamp);
            }

            if (news.getNewsLanguage() == null) {
               statement.D(6);
            } else {
               statement.p(6, news.getNewsLanguage());
            }

            if (news.getRelatedServices() == null) {
               statement.D(7);
            } else {
               statement.p(7, news.getRelatedServices());
            }

            if (news.getIconFKId() == null) {
               statement.D(8);
            } else {
               statement.Z(8, (long) news.getIconFKId());
            }

            // visible is stored as an integer: true binds 1, false binds 0.
            statement.Z(9, (long) (news.getVisible() ? 1 : 0));
            statement.Z(10, news.getLastUpdate());
            // The WHERE id is the item's own newsId, so position 1 rewrites newsId with the same
            // value.
            statement.Z(11, news.getNewsId());
            return;
         }
      }
   }

   public @Override
   String n() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM `news` WHERE `newsId` = ?";
         default:
            // OR ABORT makes a constraint conflict abort this statement, which is also SQLite's
            // default for UPDATE.
            return "UPDATE OR ABORT `news` SET `newsId` = ?,`newsTitle` = ?,`newsSource` = ?,`newsUrl` = ?,`newsDate` = ?,`newsLanguage` = ?,`relatedServices` = ?,`iconFKId` = ?,`visible` = ?,`lastUpdate` = ? WHERE `newsId` = ?";
      }
   }
}
