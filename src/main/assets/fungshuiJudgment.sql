-- The judgment database that actResult opens, in its plainest working form: one row for each
-- key that the app queries, whose texts say which row they are and hold no reading.
-- actResult joins the parts fungshuiJudgment.db3.101 to .104 into one SQLite file. Make them
-- again in this folder with:
--   rm -f /tmp/judgment.db3 && sqlite3 /tmp/judgment.db3 < fungshuiJudgment.sql
--   split -n 4 -d -a 3 --numeric-suffixes=101 /tmp/judgment.db3 fungshuiJudgment.db3.

-- POS 1-24 are the 24 mountains from 壬, the house's sitting; it faces the mountain opposite.
CREATE TABLE analysis (POS INTEGER, ZO TEXT, HOENG TEXT, FATE INTEGER, SUB INTEGER,
    NOTE1 TEXT, NOTE2 TEXT, NOTE3 TEXT, NOTE4 TEXT);
WITH RECURSIVE
    pos(p) AS (SELECT 1 UNION ALL SELECT p + 1 FROM pos WHERE p < 24),
    fate(f) AS (SELECT 1 UNION ALL SELECT f + 1 FROM fate WHERE f < 9),
    sub(s) AS (SELECT 0 UNION ALL SELECT 1),
    row(p, zo, hoeng, f, s) AS (
        SELECT p, substr('壬子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥', p, 1),
            substr('壬子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥', (p + 11) % 24 + 1, 1), f, s
        FROM pos, fate, sub)
INSERT INTO analysis
SELECT p, zo, hoeng, f, s,
    'Sitting ' || zo || ' facing ' || hoeng || ', period ' || f || (CASE s WHEN 1 THEN ', substitute chart' ELSE ', down chart' END) || ': note 1 (not included).',
    'Sitting ' || zo || ' facing ' || hoeng || ', period ' || f || (CASE s WHEN 1 THEN ', substitute chart' ELSE ', down chart' END) || ': note 2 (not included).',
    'Sitting ' || zo || ' facing ' || hoeng || ', period ' || f || (CASE s WHEN 1 THEN ', substitute chart' ELSE ', down chart' END) || ': note 3 (not included).',
    'Sitting ' || zo || ' facing ' || hoeng || ', period ' || f || (CASE s WHEN 1 THEN ', substitute chart' ELSE ', down chart' END) || ': note 4 (not included).'
FROM row;
CREATE TABLE analysisSim AS SELECT * FROM analysis;

-- HOST and GUEST are the mountain and facing stars 1-9 of a palace, as the chart shows them;
-- FIVERELA is the relation of their elements (1 water, 2 earth, 3 and 4 wood, 5 earth, 6 and 7
-- metal, 8 earth, 9 fire).
CREATE TABLE purpleWhite (HOST TEXT, GUEST TEXT, VOL TEXT, FIVERELA TEXT, EXPLANATION TEXT,
    CLASSICS1 TEXT, ASSERTION1 TEXT, CLASSICS2 TEXT, ASSERTION2 TEXT, CLASSICS3 TEXT, ASSERTION3 TEXT,
    CLASSICS4 TEXT, ASSERTION4 TEXT, CLASSICS5 TEXT, ASSERTION5 TEXT, CLASSICS6 TEXT, ASSERTION6 TEXT);
WITH RECURSIVE
    star(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM star WHERE n < 9),
    pair(h, g, he, ge) AS (
        SELECT h.n, g.n, substr('水土木木土金金土火', h.n, 1), substr('水土木木土金金土火', g.n, 1)
        FROM star AS h, star AS g),
    -- positions in the cycle of generation wood, fire, earth, metal, water
    ranked(h, g, he, ge, a, b) AS (
        SELECT h, g, he, ge, instr('木火土金水', he), instr('木火土金水', ge) FROM pair)
INSERT INTO purpleWhite
SELECT h, g, '', he || ge || ' ' || (CASE
        WHEN a = b THEN '比和'
        WHEN a % 5 + 1 = b THEN '生出'
        WHEN b % 5 + 1 = a THEN '生入'
        WHEN (a + 1) % 5 + 1 = b THEN '剋出'
        ELSE '剋入' END),
    'Mountain star ' || h || ' with facing star ' || g || ': explanation not included.',
    '', '', '', '', '', '', '', '', '', '', '', ''
FROM ranked;
CREATE TABLE purpleWhiteSIM AS SELECT * FROM purpleWhite;
UPDATE purpleWhiteSIM SET FIVERELA = replace(FIVERELA, '剋', '克');
