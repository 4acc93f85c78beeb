/*
 * Holds one function object that picks its body by an integer kind fixed at construction, so one
 * class can serve many unrelated callbacks. Kinds 0 to 5 run SQLite schema changes on the
 * `updates` and `assets` tables. Kinds 12 to 17 turn a text cursor into a span reaching back or
 * forward to a boundary. The other kinds restore saved values, expand link styles, list
 * text-processing activities and build JSON descriptor pieces or strings. Each call casts its
 * argument to the type its kind expects, so a wrong argument type throws ClassCastException.
 */
package app.updates.functions

import activity.ActivityResult
import activity.ActivityScope
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import db.SqlDatabase
import descriptors.SerialDescriptorBuilder
import editing.SelectionEvent
import editing.TextSpan
import elements.DescriptorElementBuilder
import expo.modules.notifications.a
import app.logs.Orientation
import input.TextRange
import items.ItemHolder
import json.BuilderAction
import json.JsonElement
import jsonutil.JsonStringEscaper
import nodes.NodeDefaults
import nodes.NodeKey
import nodes.TextWriter
import placement.PlacementScope
import text.LinkAnnotation
import text.LinkStyle
import text.LinkedText
import text.TextAnnotation
import ui.OrientedFloat
import ui.TextUtils
import java.util.Date

/**
 * A single [Function1] class shared by several small lambdas; [kind] selects which body runs.
 */
public class DispatchFunction(public val kind: Int) : (Any?) -> Any? {
  /**
   * Any kind not matched below, including negative ones, falls to the else branch, which requires
   * a Long argument.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val db = p1 as SqlDatabase
          // The new table makes `manifest` NOT NULL, so the copy below keeps only rows whose
          // manifest is set and drops the rest for good.
          db.execSql("CREATE TABLE `new_updates` (`id` BLOB NOT NULL, `scope_key` TEXT NOT NULL, `commit_time` INTEGER NOT NULL, `runtime_version` TEXT NOT NULL, `launch_asset_id` INTEGER, `manifest` TEXT NOT NULL, `status` INTEGER NOT NULL, `keep` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, `successful_launch_count` INTEGER NOT NULL DEFAULT 0, `failed_launch_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`launch_asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
      db.execSql("INSERT INTO `new_updates` (`id`, `scope_key`, `commit_time`, `runtime_version`, " +
                   "`launch_asset_id`, `manifest`, `status`, `keep`, `last_accessed`, `successful_launch_count`, " +
                   "`failed_launch_count`) SELECT `id`, `scope_key`, `commit_time`, `runtime_version`, `launch_asset_id`, " +
                   "`manifest`, `status`, `keep`, `last_accessed`, `successful_launch_count`, `failed_launch_count` FROM " +
                   "`updates` WHERE `manifest` IS NOT NULL")
      // SQLite cannot change column constraints in place, so the table is rebuilt: create, copy,
      // drop the old table, rename. The indexes are created after the rename because dropping the
      // old table also dropped its indexes.
      db.execSql("DROP TABLE `updates`")
      db.execSql("ALTER TABLE `new_updates` RENAME TO `updates`")
      db.execSql("CREATE INDEX `index_updates_launch_asset_id` ON `updates` (`launch_asset_id`)")
      db.execSql("CREATE UNIQUE INDEX `index_updates_scope_key_commit_time` ON `updates` (`scope_key`, `commit_time`)")
      Unit
    }
    1 -> {
      val db = p1 as SqlDatabase
          // Both columns are nullable with no default, so rows that already exist get NULL for
          // `url` and `headers`.
          db.execSql("ALTER TABLE `updates` ADD COLUMN `url` TEXT")
      db.execSql("ALTER TABLE `updates` ADD COLUMN `headers` TEXT")
      Unit
    }
    2 -> {
      val db = p1 as SqlDatabase
          // Matches the current `assets` columns but makes `type` NOT NULL, so the copy fails if
          // any existing row has a NULL type.
          db.execSql("CREATE TABLE `new_assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                  "`url` TEXT, `key` TEXT, `headers` TEXT, `type` TEXT NOT NULL, " +
                                  "`metadata` TEXT, `download_time` INTEGER, `relative_path` TEXT, `hash` BLOB, " +
                                  "`hash_type` INTEGER NOT NULL, `marked_for_deletion` INTEGER NOT NULL)")
      db.execSql(
        "INSERT INTO `new_assets` (`id`, `url`, `key`, `headers`, `type`, `metadata`, " +
                      "`download_time`, `relative_path`, `hash`, `hash_type`, `marked_for_deletion`) SELECT " +
                      "`id`, `url`, `key`, `headers`, `type`, `metadata`, `download_time`, `relative_path`, " +
                      "`hash`, `hash_type`, `marked_for_deletion` FROM `assets`",
      )
      db.execSql("DROP TABLE `assets`")
      db.execSql("ALTER TABLE `new_assets` RENAME TO `assets`")
      // The unique index on `key` makes the rebuild fail if two copied rows share a non-null key.
      db.execSql("CREATE UNIQUE INDEX `index_assets_key` ON `assets` (`key`)")
      Unit
    }
    3 -> {
      val db = p1 as SqlDatabase
          // The old `metadata` column is copied into the renamed `manifest` column, which stays
          // nullable at this step.
          db.execSql("CREATE TABLE `new_updates` (`id` BLOB NOT NULL, `scope_key` TEXT NOT NULL, `commit_time` " +
                                  "INTEGER NOT NULL, `runtime_version` TEXT NOT NULL, `launch_asset_id` INTEGER, " +
                                  "`manifest` TEXT, `status` INTEGER NOT NULL, `keep` INTEGER NOT NULL, " +
                                  "`last_accessed` INTEGER NOT NULL, PRIMARY KEY(`id`), " +
                                  "FOREIGN KEY(`launch_asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO " +
                                  "ACTION ON DELETE CASCADE )")
      // The current time is bound as the initial `last_accessed` value.
      db.execSqlWithArgs(
        "INSERT INTO `new_updates` (`id`, `scope_key`, " +
        "`commit_time`, `runtime_version`, `launch_asset_id`, `manifest`, `status`, `keep`, " +
        "`last_accessed`) SELECT `id`, `scope_key`, `commit_time`, `runtime_version`, " +
        "`launch_asset_id`, `metadata` AS `manifest`, `status`, `keep`, ?1 AS `last_accessed` FROM `updates`",
        arrayOf<Any?>(Date().time),
      )
      // The old table is dropped only after the copy, so its rows are still there for the INSERT
      // ... SELECT above.
      db.execSql("DROP TABLE `updates`")
      db.execSql("ALTER TABLE `new_updates` RENAME TO `updates`")
      db.execSql("CREATE INDEX `index_updates_launch_asset_id` ON `updates` (`launch_asset_id`)")
      db.execSql(
        "CREATE UNIQUE INDEX `index_updates_scope_key_commit_time` ON `updates` (`scope_key`, " +
        "`commit_time`)",
      )
      Unit
    }
    4 -> {
      val db = p1 as SqlDatabase
          // Unlike kind 2, `type` is nullable here, and IF NOT EXISTS lets a `new_assets` table
          // left from an earlier run be reused instead of failing.
          db.execSql(
        "CREATE TABLE IF NOT EXISTS `new_assets` (`id` " +
              "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `key` TEXT, `headers` TEXT, " +
              "`type` TEXT, `metadata` TEXT, `download_time` INTEGER, `relative_path` TEXT, `hash` " +
              "BLOB, `hash_type` INTEGER NOT NULL, `marked_for_deletion` INTEGER NOT NULL)",
      )
      db.execSql(
        "INSERT INTO `new_assets` (`id`, `url`, `key`, `headers`," +
              " `type`, `metadata`, `download_time`, `relative_path`, `hash`, `hash_type`, " +
              "`marked_for_deletion`) SELECT `id`, `url`, `key`, `headers`, `type`, `metadata`, " +
              "`download_time`, `relative_path`, `hash`, `hash_type`, `marked_for_deletion` FROM `assets`",
      )
      db.execSql("DROP TABLE `assets`")
      db.execSql("ALTER TABLE `new_assets` RENAME TO `assets`")
      db.execSql("CREATE UNIQUE INDEX `index_assets_key` ON `assets` (`key`)")
      Unit
    }
    5 -> {
      val db = p1 as SqlDatabase
          // Adds the two launch counters with DEFAULT 0 and keeps the same foreign key to
          // `assets`, which cascades deletes.
          db.execSql(
        "CREATE TABLE `new_updates` (`id` BLOB NOT NULL, `scope_key` " +
              "TEXT NOT NULL, `commit_time` INTEGER NOT NULL, `runtime_version` TEXT NOT NULL, " +
              "`launch_asset_id` INTEGER, `manifest` TEXT, `status` INTEGER NOT NULL, `keep` INTEGER " +
              "NOT NULL, `last_accessed` INTEGER NOT NULL, `successful_launch_count` INTEGER NOT NULL" +
              " DEFAULT 0, `failed_launch_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), " +
              "FOREIGN KEY(`launch_asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON " +
              "DELETE CASCADE )",
      )
      // Every existing update is counted as launched once without failure:
      // `successful_launch_count` is set to 1 and `failed_launch_count` to 0.
      db.execSql(
        "INSERT INTO `new_updates` (`id`, `scope_key`, `commit_time`," +
              " `runtime_version`, `launch_asset_id`, `manifest`, `status`, `keep`, `last_accessed`, " +
              "`successful_launch_count`, `failed_launch_count`) SELECT `id`, `scope_key`, " +
              "`commit_time`, `runtime_version`, `launch_asset_id`, `manifest`, `status`, `keep`, " +
              "`last_accessed`, 1 AS `successful_launch_count`, 0 AS `failed_launch_count` FROM " +
              "`updates`",
      )
      db.execSql("DROP TABLE `updates`")
      db.execSql("ALTER TABLE `new_updates` RENAME TO `updates`")
      db.execSql(
        "CREATE INDEX `index_updates_launch_asset_id` ON " +
              "`updates` (`launch_asset_id`)",
      )
      db.execSql(
        "CREATE UNIQUE INDEX `index_updates_scope_key_commit_time` " +
              "ON `updates` (`scope_key`, `commit_time`)",
      )
      Unit
    }
    6 -> {
      // Kinds 6 to 11 and 25 only check the argument's type and return Unit.
      p1 as SerialDescriptorBuilder
      Unit
    }
    7 -> {
      p1 as SerialDescriptorBuilder
      Unit
    }
    8 -> {
      p1 as TextAnnotation?
      Unit
    }
    9 -> {
      p1 as PlacementScope?
      Unit
    }
    10 -> {
      p1 as PlacementScope?
      Unit
    }
    11 -> {
      p1 as SelectionEvent?
      Unit
    }
    12 -> {
      // Span from the previous code point boundary up to the cursor.
      val textRange = p1 as TextRange
      val text = textRange.buffer.text
      // The cursor offset is the low 32 bits of `selection`. For example, a selection of
      // 0x0000000300000005 gives a start of 5.
      val start = (textRange.selection and 0xffffffffL).toInt()
      val e =
        when {
          // At offset 0 nothing comes before the cursor, so the result is null.
          start <= 0 -> -1
          else -> {
            val c = TextUtils.codePointSearcher()
            // With no searcher, Character.offsetByCodePoints steps back one code point, so a
            // surrogate pair is never split in half.
            if (c == null) {
              if (start > 0) Character.offsetByCodePoints(text, start, -1) else -1
            } else {
              val preceding = c.previousOffset(start - 1, text)
              // A negative result from the searcher falls back to the same code-point step.
              if (preceding >= 0) preceding
              else {
                if (start > 0) Character.offsetByCodePoints(text, start, -1) else -1
              }
            }
          }
        }
      if (e == -1) {
        null
      } else TextSpan((textRange.selection and 0xffffffffL).toInt() - e, 0)
    }
    13 -> {
      // Span from the cursor up to the next code point boundary.
      val textRange = p1 as TextRange
      val text = textRange.buffer.text
      val start = (textRange.selection and 0xffffffffL).toInt()
      // A result of -1 means there is no next boundary, and the span becomes null.
      val e = TextUtils.nextCodePointOffset(start, text)
      if (e != -1) TextSpan(0, e - (textRange.selection and 0xffffffffL).toInt()) else null
    }
    14 -> {
      val textRange = p1 as TextRange
      // Kinds 14 to 17 follow one pattern: a null offset gives null, and any other offset becomes
      // its distance from the cursor. Backward kinds put the distance in the first field and
      // forward kinds in the second.
      val num = textRange.previousWordOffset()
      if (num != null) {
        val intValue = num.toInt()
        // For example, a cursor at 10 and a word start at 4 give TextSpan(6, 0).
        TextSpan((textRange.selection and 0xffffffffL).toInt() - intValue, 0)
      } else {
        null
      }
    }
    15 -> {
      val textRange = p1 as TextRange
      val num = textRange.nextWordOffset()
      if (num != null) {
        val intValue = num.toInt()
        // For example, a cursor at 4 and a word end at 9 give TextSpan(0, 5).
        TextSpan(0, intValue - (textRange.selection and 0xffffffffL).toInt())
      } else {
        null
      }
    }
    16 -> {
      val textRange = p1 as TextRange
      val num = textRange.lineStartOffset()
      if (num != null) {
        val intValue = num.toInt()
        TextSpan((textRange.selection and 0xffffffffL).toInt() - intValue, 0)
      } else {
        null
      }
    }
    17 -> {
      val textRange = p1 as TextRange
      val num = textRange.lineEndOffset()
      if (num != null) {
        val intValue = num.toInt()
        TextSpan(0, intValue - (textRange.selection and 0xffffffffL).toInt())
      } else {
        null
      }
    }
    18 -> {
      // Restores an OrientedFloat from its saved [value, isVertical] list.
      val list = p1 as List<*>
      // Index 1 holds the orientation flag, where true means Vertical, and index 0 holds the float
      // value. A shorter list throws IndexOutOfBoundsException.
      val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
      val value = list[0] as Float
      OrientedFloat(orientation, value)
    }
    19 -> {
      // A link with any style set is followed by a styled copy of its range.
      val range = p1 as LinkedText
      val item = range.item
      // Items that are not LinkAnnotation have no styles, so they always take the single-element
      // branch.
      val styles = if (item is LinkAnnotation) item.styles else null
      if (styles != null &&
        (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)
      ) {
        val linkStyles = (range.item as LinkAnnotation).styles
        // If only a focused, hovered or pressed style is set, the copy uses a default LinkStyle.
        // The original range always stays first in the list.
        val style = linkStyles?.style ?: LinkStyle()
        arrayListOf(range, LinkedText(style, range.start, range.end))
      } else {
        arrayListOf(range)
      }
    }
    20 -> {
      val it = p1 as TextWriter
      // Stores Unit under the default node key and returns that same Unit.
      val key: NodeKey = NodeDefaults.KEY
      val value = Unit
      it.put(key, value)
      value
    }
    // Returns the argument unchanged after the type check.
    21 -> p1 as ItemHolder
    22 -> {
      // Activities handling PROCESS_TEXT that this app may start.
      val context = p1 as Context
      val list = context.packageManager
        .queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
      val result = ArrayList<ResolveInfo>(list.size)
      for (i in 0 until list.size) {
        val info = list[i]
        // Activities in this app's own package are always kept. Activities from other packages
        // must pass both checks below.
        if (context.packageName != info.activityInfo.packageName) {
          val activityInfo: ActivityInfo = info.activityInfo
          // This app can only start an activity from another package if that activity is exported.
          if (!activityInfo.exported) {
            continue
          }
          val permission = activityInfo.permission
          // 0 is PackageManager.PERMISSION_GRANTED, so an activity is skipped when it needs a
          // permission this app has not been granted.
          if (permission != null && context.checkSelfPermission(permission) != 0) {
            continue
          }
        }
        result.add(info)
      }
      result
    }
    23 -> {
      val builder = p1 as SerialDescriptorBuilder
      // Registers the five element names in a fixed order. Each name is paired with its own
      // DescriptorElementBuilder kind.
      SerialDescriptorBuilder.element(builder, "JsonPrimitive", BuilderAction(DescriptorElementBuilder(7)))
      SerialDescriptorBuilder.element(builder, "JsonNull", BuilderAction(DescriptorElementBuilder(8)))
      SerialDescriptorBuilder.element(builder, "JsonLiteral", BuilderAction(DescriptorElementBuilder(9)))
      SerialDescriptorBuilder.element(builder, "JsonObject", BuilderAction(DescriptorElementBuilder(10)))
      SerialDescriptorBuilder.element(builder, "JsonArray", BuilderAction(DescriptorElementBuilder(11)))
      Unit
    }
    24 -> {
      val entry = p1 as Map.Entry<*, *>
      val key = entry.key as String
      val value = entry.value as JsonElement?
      val builder = StringBuilder()
      // The key is written as a quoted, escaped JSON string, then a colon and the value's string
      // form. A null value becomes the text "null", so key a gives "a":null.
      JsonStringEscaper.appendQuoted(key, builder)
      builder.append(':').append(value).toString()
    }
    25 -> {
      p1 as Error?
      Unit
    }
    26 -> {
      p1 as ActivityScope
      // Kinds 26 and 27 ignore the scope's contents and always return ActivityResult(true).
      ActivityResult(true)
    }
    27 -> {
      p1 as ActivityScope
      ActivityResult(true)
    }
    28 -> a(p1 as Bundle)
    else -> {
      (p1 as Long).toLong()
      // The argument must be a Long or the cast throws. The result is always Unit.
      Unit
    }
  }
}
