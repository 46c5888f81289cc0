#!/usr/bin/env python3
"""Makes the app's fixed workout content from the tables below, deterministically:

- src/main/assets/sports.db: the SPORTS_ACTION and SPORTS_COURSE tables (greenDAO's column names,
  as in data/local/gen/SportsActionDao and SportsCourseDao), copied on first start by
  StorageUtils.copyAssetToDatabase(context, "sports.db");
- src/main/assets/<imagePath>/icon.png and 1.png..N.png for each exercise, icon.png for each plan;
- src/main/res/drawable-nodpi: img_main_banner1-3, ic_select_one/two/three;
- src/main/res/values/strings_data.xml: abs_course_name, abs_course_difficulty, abs_action_name,
  abs_action_description.

Run from anywhere: python3 tools/make-content-db.py
"""
import colorsys
import json
import os
import sqlite3
import struct
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main")
ASSETS = os.path.join(ROOT, "assets")
DB_NAME = "sports.db"
SCHEMA_VERSION = 3  # DaoMaster.SCHEMA_VERSION

# Exercises, indexed by actionId: (slug, name, one-line instruction, timed, base time, ms per rep).
# Timed exercises count seconds (base time in s); the others count repetitions.
ACTIONS = [
    ("jumping_jacks", "Jumping Jacks", "Jump your feet apart while raising your arms overhead, then jump back to standing.", True, 20, 1000),
    ("abdominal_crunches", "Abdominal Crunches", "Lie on your back with knees bent and curl your shoulders off the floor, then lower slowly.", False, 10, 2000),
    ("russian_twist", "Russian Twist", "Sit leaning back with feet lifted and turn your torso from side to side, touching the floor each time.", False, 12, 1500),
    ("mountain_climber", "Mountain Climber", "From a high plank, drive your knees to your chest one after the other at a steady pace.", False, 12, 1000),
    ("heel_touch", "Heel Touch", "Lie on your back with knees bent, lift your shoulders and reach for one heel, then the other.", False, 14, 1500),
    ("leg_raises", "Leg Raises", "Lie flat with legs straight and raise them to vertical, then lower them without touching the floor.", False, 8, 3000),
    ("plank", "Plank", "Hold a straight line from head to heels on your forearms and toes, with your belly pulled in.", True, 20, 1000),
    ("cobra_stretch", "Cobra Stretch", "Lie face down, press your hands into the floor and lift your chest while your hips stay down.", True, 20, 1000),
    ("bicycle_crunches", "Bicycle Crunches", "Bring each elbow towards the opposite knee while the other leg extends, as if pedalling.", False, 12, 1500),
    ("flutter_kicks", "Flutter Kicks", "Lie on your back, lift your legs a little off the floor and kick them up and down in small strokes.", True, 20, 1000),
    ("reverse_crunches", "Reverse Crunches", "Lie on your back with knees bent and roll your hips off the floor towards your chest.", False, 10, 2500),
    ("side_plank_left", "Side Plank Left", "Lie on your left side and lift your hips on your left forearm, keeping your body in a straight line.", True, 15, 1000),
    ("side_plank_right", "Side Plank Right", "Lie on your right side and lift your hips on your right forearm, keeping your body in a straight line.", True, 15, 1000),
    ("v_up", "V-Up", "Lie flat, then raise your straight legs and upper body together to touch your toes.", False, 8, 3000),
    ("dead_bug", "Dead Bug", "Lie on your back with arms up and knees bent, then lower the opposite arm and leg and switch.", False, 10, 2500),
    ("toe_touch_crunches", "Toe Touch Crunches", "Lie with legs raised straight up and reach your hands towards your toes, lifting your shoulders.", False, 10, 2000),
    ("sit_ups", "Sit-Ups", "Lie with knees bent and feet flat, sit all the way up, then lower back down under control.", False, 8, 3000),
    ("bird_dog", "Bird Dog", "On hands and knees, stretch out one arm and the opposite leg, hold briefly and switch sides.", False, 10, 2500),
    ("hollow_hold", "Hollow Body Hold", "Lie on your back, lift your shoulders and straight legs slightly and press your lower back down.", True, 15, 1000),
    ("seated_knee_tucks", "Seated Knee Tucks", "Sit leaning back on your hands and pull your knees to your chest, then extend your legs again.", False, 10, 2500),
    ("windshield_wipers", "Windshield Wipers", "Lie with legs raised straight up and lower them to one side and then the other, shoulders down.", False, 8, 3000),
    ("childs_pose", "Child's Pose", "Kneel, sit back on your heels and stretch your arms forward along the floor, breathing slowly.", True, 20, 1000),
]
A = {a[0]: i for i, a in enumerate(ACTIONS)}

# Plans, indexed by course type: (name, rest in s, the exercises a day draws from, cool-down).
# "side_planks" stands for the left and the right side plank, one after the other.
PLANS = [
    ("Beginner", 30, ["abdominal_crunches", "heel_touch", "russian_twist", "leg_raises", "plank",
                      "mountain_climber", "bicycle_crunches", "reverse_crunches", "dead_bug", "bird_dog"],
     "cobra_stretch"),
    ("Intermediate", 25, ["bicycle_crunches", "russian_twist", "side_planks", "mountain_climber",
                          "leg_raises", "toe_touch_crunches", "flutter_kicks", "reverse_crunches",
                          "sit_ups", "plank"],
     "cobra_stretch"),
    ("Advanced", 20, ["v_up", "windshield_wipers", "hollow_hold", "mountain_climber", "side_planks",
                      "sit_ups", "bicycle_crunches", "flutter_kicks", "seated_knee_tucks",
                      "russian_twist", "toe_touch_crunches"],
     "childs_pose"),
]
DIFFICULTY = ["Very easy", "Easy", "Medium", "Hard", "Very hard"]
DAYS = 28


def frames_of(action):
    return 2 if action[3] else 3


def day_items(plan, day):
    """The exercise list of one day: warm-up, a run from the plan's pool, cool-down."""
    _, rest, pool, cool = PLANS[plan]
    n = min(10, 5 + plan + day * 4 // DAYS)  # 5-8, 6-9, 7-10 exercises
    start = day * 3 % len(pool)
    middle, k = [], start
    while len(middle) < n - 2:
        s = pool[k % len(pool)]
        k += 1
        if s != "side_planks":
            middle.append(s)
        elif len(middle) <= n - 4:
            middle += ["side_plank_left", "side_plank_right"]
    names = ["jumping_jacks"] + middle + [cool]
    scale = (1 + 0.6 * day / (DAYS - 1)) * (1 + 0.3 * plan)
    return [{"actionId": A[s], "time": int(round(ACTIONS[A[s]][4] * scale)), "rest": rest} for s in names]


def seconds(items):
    total = 0
    for i, item in enumerate(items):
        action = ACTIONS[item["actionId"]]
        total += item["time"] if action[3] else item["time"] * action[5] // 1000
        if i < len(items) - 1:
            total += item["rest"]
    return total


def make_db():
    path = os.path.join(ASSETS, DB_NAME)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript("""
        CREATE TABLE "android_metadata" ("locale" TEXT);
        CREATE TABLE "SPORTS_ACTION" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"ACTION_ID" INTEGER NOT NULL ,
            "NAME" TEXT,"UNIT" TEXT,"IMAGE_PATH" TEXT,"VIDEO_PATH" TEXT,"COACH" TEXT,
            "SPEED" INTEGER NOT NULL ,"DURATION" INTEGER NOT NULL ,"DESCRIPTION_NAME" TEXT);
        CREATE TABLE "SPORTS_COURSE" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"COURSE_ID" INTEGER NOT NULL ,
            "COURSE_TYPE" INTEGER NOT NULL ,"NAME" TEXT,"IMAGE_PATH" TEXT,"COURSE_TIME" INTEGER NOT NULL ,
            "CALORIES" INTEGER NOT NULL ,"DIFFICULTY" INTEGER NOT NULL ,"EXERCISE" TEXT);
    """)
    db.execute('INSERT INTO "android_metadata" VALUES (?)', ("en_US",))
    for i, a in enumerate(ACTIONS):
        # unit: "s" marks a timed exercise (the code tests for a non-empty unit), NULL a counted one.
        # duration: ms per counted step; speed: ms per animation frame, one cycle per step.
        db.execute('INSERT INTO "SPORTS_ACTION" VALUES (?,?,?,?,?,?,?,?,?,?)',
                   (i + 1, i, a[1], "s" if a[3] else None, "action/" + a[0], None, None,
                    a[5] // frames_of(a), a[5], a[2]))
    for plan, p in enumerate(PLANS):
        for day in range(DAYS):
            items = day_items(plan, day)
            secs = seconds(items)
            db.execute('INSERT INTO "SPORTS_COURSE" VALUES (?,?,?,?,?,?,?,?,?)',
                       (plan * DAYS + day + 1, day, plan, "%s Day %d" % (p[0], day + 1),
                        "course/stage%d" % (plan + 1), secs, int(round(secs / 60.0 * 7)),
                        plan + 1 + day * 2 // DAYS, json.dumps(items, separators=(",", ":"))))
    db.execute("PRAGMA user_version = %d" % SCHEMA_VERSION)
    db.commit()
    db.execute("VACUUM")
    db.close()


def png(path, w, h, pixel):
    """Writes an RGB PNG; pixel(x, y) gives the colour."""
    raw = b"".join(b"\0" + bytes(c for x in range(w) for c in pixel(x, y)) for y in range(h))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def inside(kind, cx, cy, r, x, y):
    dx, dy = x + 0.5 - cx, y + 0.5 - cy
    if kind == 0:
        return dx * dx + dy * dy <= r * r
    if kind == 1:
        return abs(dx) <= r * 0.85 and abs(dy) <= r * 0.85
    if kind == 2:
        return -r <= dy <= r and abs(dx) <= (dy + r) / 2
    return abs(dx) + abs(dy) <= r


def picture(path, w, h, kind, cx, cy, r, fg, bg):
    png(path, w, h, lambda x, y: fg if inside(kind, cx, cy, r, x, y) else bg)


def colour(hue, s=0.65, v=0.85):
    return tuple(int(round(c * 255)) for c in colorsys.hsv_to_rgb(hue, s, v))


WHITE = (255, 255, 255)
PLAN_COLOURS = [colour(0.33), colour(0.08), colour(0.98)]


def make_art():
    for i, a in enumerate(ACTIONS):
        folder = os.path.join(ASSETS, "action", a[0])
        kind, fg = i % 4, colour(i / float(len(ACTIONS)))
        picture(os.path.join(folder, "icon.png"), 96, 96, kind, 48, 48, 32, fg, WHITE)
        n = frames_of(a)
        for k in range(n):  # the shape moves up the diagonal from frame to frame
            step = 36.0 * k / (n - 1)
            picture(os.path.join(folder, "%d.png" % (k + 1)), 96, 96, kind, 30 + step, 66 - step, 18, fg, WHITE)
    drawables = os.path.join(ROOT, "res", "drawable-nodpi")
    for plan, fg in enumerate(PLAN_COLOURS):
        picture(os.path.join(ASSETS, "course", "stage%d" % (plan + 1), "icon.png"), 192, 96, plan, 144, 48, 30, WHITE, fg)
        picture(os.path.join(drawables, "img_main_banner%d.png" % (plan + 1)), 360, 160, plan, 280, 80, 50, WHITE, fg)
        picture(os.path.join(drawables, "ic_select_%s.png" % ["one", "two", "three"][plan]), 96, 96, plan, 48, 48, 32, fg, WHITE)


def xml_text(s):
    return (s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("'", "\\'").replace('"', '\\"'))


def make_strings():
    def array(name, values):
        return ['    <string-array name="%s">' % name] + \
               ['        <item>%s</item>' % xml_text(v) for v in values] + ['    </string-array>']
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Made by tools/make-content-db.py; indexed by course type, difficulty and actionId. -->',
             '<resources>']
    lines += array("abs_course_name", [p[0] for p in PLANS])
    lines += array("abs_course_difficulty", DIFFICULTY)
    lines += array("abs_action_name", [a[1] for a in ACTIONS])
    lines += array("abs_action_description", [a[2] for a in ACTIONS])
    lines.append('</resources>')
    with open(os.path.join(ROOT, "res", "values", "strings_data.xml"), "w") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    os.makedirs(ASSETS, exist_ok=True)
    make_db()
    make_art()
    make_strings()
