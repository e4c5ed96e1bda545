/*
 * Holds twenty-seven integer arrays and, for each one, a set of int position constants that name
 * slots in that array; no code here reads, searches or changes them after setup. Every field is a
 * blank final assigned once in the single static block, so all values exist as soon as the class
 * is initialized and none can be reassigned. Each position constant equals the number in its own
 * name and lies within its own array's length. Positions belong to one array only: the same value
 * can sit at different positions in different arrays, so pairing an index from one array with
 * another array reads the wrong slot.
 */
package app.support.core;

/**
 * Styleable attribute arrays and the indices of attributes within them.
 * Each array is followed by the indices that point into it.
 */
public final class ResourceIds
{
  /**
   * STYLEABLE_01 holds 29 values at positions 0 to 28, but its constants name only 18 of them;
   * positions 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and 24 have no name, and INDEX_28 reaches the
   * last slot.
   */
  public static final int[] STYLEABLE_01;
  /**
   * These are assigned in the static block rather than at declaration, so they are not
   * compile-time constant expressions. javac cannot inline them into other classes, and they
   * cannot serve as case labels in a switch. The first read of any of them initializes this class.
   */
  public static final int STYLEABLE_01_INDEX_0;
  public static final int STYLEABLE_01_INDEX_1;
  public static final int STYLEABLE_01_INDEX_2;
  public static final int STYLEABLE_01_INDEX_3;
  public static final int STYLEABLE_01_INDEX_7;
  public static final int STYLEABLE_01_INDEX_9;
  public static final int STYLEABLE_01_INDEX_10;
  public static final int STYLEABLE_01_INDEX_12;
  public static final int STYLEABLE_01_INDEX_13;
  public static final int STYLEABLE_01_INDEX_14;
  public static final int STYLEABLE_01_INDEX_15;
  public static final int STYLEABLE_01_INDEX_17;
  public static final int STYLEABLE_01_INDEX_20;
  public static final int STYLEABLE_01_INDEX_22;
  public static final int STYLEABLE_01_INDEX_25;
  public static final int STYLEABLE_01_INDEX_26;
  public static final int STYLEABLE_01_INDEX_27;
  public static final int STYLEABLE_01_INDEX_28;

  /**
   * STYLEABLE_02 and STYLEABLE_03 each hold a single value, so INDEX_0 is their only valid
   * position, and any other index throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_02;
  public static final int STYLEABLE_02_INDEX_0;

  public static final int[] STYLEABLE_03;
  public static final int STYLEABLE_03_INDEX_0;

  /**
   * STYLEABLE_04 has six values, but position 1 has no name, so its constants run 0, 2, 3, 4, 5.
   * Its first two values match the first two of STYLEABLE_01. Its INDEX_5 reads 2130969485, which
   * sits at position 28 in STYLEABLE_01, so the same value needs a different index in each array.
   */
  public static final int[] STYLEABLE_04;
  public static final int STYLEABLE_04_INDEX_0;
  public static final int STYLEABLE_04_INDEX_2;
  public static final int STYLEABLE_04_INDEX_3;
  public static final int STYLEABLE_04_INDEX_4;
  public static final int STYLEABLE_04_INDEX_5;

  /**
   * STYLEABLE_05 has eight values and a constant for every position from 0 to 7.
   */
  public static final int[] STYLEABLE_05;
  public static final int STYLEABLE_05_INDEX_0;
  public static final int STYLEABLE_05_INDEX_1;
  public static final int STYLEABLE_05_INDEX_2;
  public static final int STYLEABLE_05_INDEX_3;
  public static final int STYLEABLE_05_INDEX_4;
  public static final int STYLEABLE_05_INDEX_5;
  public static final int STYLEABLE_05_INDEX_6;
  public static final int STYLEABLE_05_INDEX_7;

  /**
   * STYLEABLE_06 holds four values but names only positions 1 to 3; position 0 exists in the array
   * yet has no constant.
   */
  public static final int[] STYLEABLE_06;
  public static final int STYLEABLE_06_INDEX_1;
  public static final int STYLEABLE_06_INDEX_2;
  public static final int STYLEABLE_06_INDEX_3;

  /**
   * STYLEABLE_07 and STYLEABLE_08 name every slot, four in the first and seven in the second.
   */
  public static final int[] STYLEABLE_07;
  public static final int STYLEABLE_07_INDEX_0;
  public static final int STYLEABLE_07_INDEX_1;
  public static final int STYLEABLE_07_INDEX_2;
  public static final int STYLEABLE_07_INDEX_3;

  public static final int[] STYLEABLE_08;
  public static final int STYLEABLE_08_INDEX_0;
  public static final int STYLEABLE_08_INDEX_1;
  public static final int STYLEABLE_08_INDEX_2;
  public static final int STYLEABLE_08_INDEX_3;
  public static final int STYLEABLE_08_INDEX_4;
  public static final int STYLEABLE_08_INDEX_5;
  public static final int STYLEABLE_08_INDEX_6;

  /**
   * STYLEABLE_09 holds 21 values, and positions 0, 15, 16, 19 and 20 have no constant. Several of
   * its later values also appear in STYLEABLE_23 at other positions. For example, 2130969425 sits
   * at position 19 here and at position 14 there, where STYLEABLE_23_INDEX_14 names it.
   */
  public static final int[] STYLEABLE_09;
  public static final int STYLEABLE_09_INDEX_1;
  public static final int STYLEABLE_09_INDEX_2;
  public static final int STYLEABLE_09_INDEX_3;
  public static final int STYLEABLE_09_INDEX_4;
  public static final int STYLEABLE_09_INDEX_5;
  public static final int STYLEABLE_09_INDEX_6;
  public static final int STYLEABLE_09_INDEX_7;
  public static final int STYLEABLE_09_INDEX_8;
  public static final int STYLEABLE_09_INDEX_9;
  public static final int STYLEABLE_09_INDEX_10;
  public static final int STYLEABLE_09_INDEX_11;
  public static final int STYLEABLE_09_INDEX_12;
  public static final int STYLEABLE_09_INDEX_13;
  public static final int STYLEABLE_09_INDEX_14;
  public static final int STYLEABLE_09_INDEX_17;
  public static final int STYLEABLE_09_INDEX_18;

  /**
   * STYLEABLE_10 is the largest array, with 125 values at positions 0 to 124, yet only 14
   * positions are named: 0, 1, 84 and the run 114 to 124. Worked example: with eight values per
   * source row, position 84 is the fifth value of the eleventh row, so INDEX_84 reads 2130969245.
   */
  public static final int[] STYLEABLE_10;
  public static final int STYLEABLE_10_INDEX_0;
  public static final int STYLEABLE_10_INDEX_1;
  public static final int STYLEABLE_10_INDEX_84;
  public static final int STYLEABLE_10_INDEX_114;
  public static final int STYLEABLE_10_INDEX_115;
  public static final int STYLEABLE_10_INDEX_116;
  public static final int STYLEABLE_10_INDEX_117;
  public static final int STYLEABLE_10_INDEX_118;
  public static final int STYLEABLE_10_INDEX_119;
  public static final int STYLEABLE_10_INDEX_120;
  public static final int STYLEABLE_10_INDEX_121;
  public static final int STYLEABLE_10_INDEX_122;
  public static final int STYLEABLE_10_INDEX_123;
  public static final int STYLEABLE_10_INDEX_124;

  /**
   * STYLEABLE_11 holds one value, so only INDEX_0 is in range.
   */
  public static final int[] STYLEABLE_11;
  public static final int STYLEABLE_11_INDEX_0;

  /**
   * STYLEABLE_12 has four values, and all four positions are named.
   */
  public static final int[] STYLEABLE_12;
  public static final int STYLEABLE_12_INDEX_0;
  public static final int STYLEABLE_12_INDEX_1;
  public static final int STYLEABLE_12_INDEX_2;
  public static final int STYLEABLE_12_INDEX_3;

  /**
   * STYLEABLE_13 has nine values at positions 0 to 8, each with its own constant.
   */
  public static final int[] STYLEABLE_13;
  public static final int STYLEABLE_13_INDEX_0;
  public static final int STYLEABLE_13_INDEX_1;
  public static final int STYLEABLE_13_INDEX_2;
  public static final int STYLEABLE_13_INDEX_3;
  public static final int STYLEABLE_13_INDEX_4;
  public static final int STYLEABLE_13_INDEX_5;
  public static final int STYLEABLE_13_INDEX_6;
  public static final int STYLEABLE_13_INDEX_7;
  public static final int STYLEABLE_13_INDEX_8;

  /**
   * STYLEABLE_14 has four values but names only positions 0 and 3. Its first value equals the only
   * value of STYLEABLE_02, so STYLEABLE_02_INDEX_0 and STYLEABLE_14_INDEX_0 read the same number
   * from two different arrays.
   */
  public static final int[] STYLEABLE_14;
  public static final int STYLEABLE_14_INDEX_0;
  public static final int STYLEABLE_14_INDEX_3;

  /**
   * STYLEABLE_15 has two values, and both are named.
   */
  public static final int[] STYLEABLE_15;
  public static final int STYLEABLE_15_INDEX_0;
  public static final int STYLEABLE_15_INDEX_1;

  /**
   * STYLEABLE_16 shares five of its six values with STYLEABLE_17, but at shifted positions.
   * STYLEABLE_16_INDEX_3 reads 16843230, while STYLEABLE_17_INDEX_3 reads 16843014, and 16843230
   * sits at position 5 there.
   */
  public static final int[] STYLEABLE_16;
  public static final int STYLEABLE_16_INDEX_0;
  public static final int STYLEABLE_16_INDEX_1;
  public static final int STYLEABLE_16_INDEX_2;
  public static final int STYLEABLE_16_INDEX_3;
  public static final int STYLEABLE_16_INDEX_4;
  public static final int STYLEABLE_16_INDEX_5;

  /**
   * STYLEABLE_17 holds 23 values and names every position from 0 to 22.
   */
  public static final int[] STYLEABLE_17;
  public static final int STYLEABLE_17_INDEX_0;
  public static final int STYLEABLE_17_INDEX_1;
  public static final int STYLEABLE_17_INDEX_2;
  public static final int STYLEABLE_17_INDEX_3;
  public static final int STYLEABLE_17_INDEX_4;
  public static final int STYLEABLE_17_INDEX_5;
  public static final int STYLEABLE_17_INDEX_6;
  public static final int STYLEABLE_17_INDEX_7;
  public static final int STYLEABLE_17_INDEX_8;
  public static final int STYLEABLE_17_INDEX_9;
  public static final int STYLEABLE_17_INDEX_10;
  public static final int STYLEABLE_17_INDEX_11;
  public static final int STYLEABLE_17_INDEX_12;
  public static final int STYLEABLE_17_INDEX_13;
  public static final int STYLEABLE_17_INDEX_14;
  public static final int STYLEABLE_17_INDEX_15;
  public static final int STYLEABLE_17_INDEX_16;
  public static final int STYLEABLE_17_INDEX_17;
  public static final int STYLEABLE_17_INDEX_18;
  public static final int STYLEABLE_17_INDEX_19;
  public static final int STYLEABLE_17_INDEX_20;
  public static final int STYLEABLE_17_INDEX_21;
  public static final int STYLEABLE_17_INDEX_22;

  /**
   * STYLEABLE_18 holds nine values but names only positions 1, 5, 7 and 8; INDEX_8 is its last
   * slot.
   */
  public static final int[] STYLEABLE_18;
  public static final int STYLEABLE_18_INDEX_1;
  public static final int STYLEABLE_18_INDEX_5;
  public static final int STYLEABLE_18_INDEX_7;
  public static final int STYLEABLE_18_INDEX_8;

  /**
   * STYLEABLE_19 has three values, with positions 0 and 2 named. Its first value, 16843126, also
   * appears in STYLEABLE_22 at position 1.
   */
  public static final int[] STYLEABLE_19;
  public static final int STYLEABLE_19_INDEX_0;
  public static final int STYLEABLE_19_INDEX_2;

  /**
   * STYLEABLE_20 has two values, and both are named.
   */
  public static final int[] STYLEABLE_20;
  public static final int STYLEABLE_20_INDEX_0;
  public static final int STYLEABLE_20_INDEX_1;

  /**
   * STYLEABLE_21 has 17 values at positions 0 to 16, and each position has a constant.
   */
  public static final int[] STYLEABLE_21;
  public static final int STYLEABLE_21_INDEX_0;
  public static final int STYLEABLE_21_INDEX_1;
  public static final int STYLEABLE_21_INDEX_2;
  public static final int STYLEABLE_21_INDEX_3;
  public static final int STYLEABLE_21_INDEX_4;
  public static final int STYLEABLE_21_INDEX_5;
  public static final int STYLEABLE_21_INDEX_6;
  public static final int STYLEABLE_21_INDEX_7;
  public static final int STYLEABLE_21_INDEX_8;
  public static final int STYLEABLE_21_INDEX_9;
  public static final int STYLEABLE_21_INDEX_10;
  public static final int STYLEABLE_21_INDEX_11;
  public static final int STYLEABLE_21_INDEX_12;
  public static final int STYLEABLE_21_INDEX_13;
  public static final int STYLEABLE_21_INDEX_14;
  public static final int STYLEABLE_21_INDEX_15;
  public static final int STYLEABLE_21_INDEX_16;

  /**
   * STYLEABLE_22 has five values, all named.
   */
  public static final int[] STYLEABLE_22;
  public static final int STYLEABLE_22_INDEX_0;
  public static final int STYLEABLE_22_INDEX_1;
  public static final int STYLEABLE_22_INDEX_2;
  public static final int STYLEABLE_22_INDEX_3;
  public static final int STYLEABLE_22_INDEX_4;

  /**
   * STYLEABLE_23 has 16 values, but positions 6 to 9 have no constant. Its names therefore run 0
   * to 5 and then 10 to 15, and INDEX_15 is the final slot.
   */
  public static final int[] STYLEABLE_23;
  public static final int STYLEABLE_23_INDEX_0;
  public static final int STYLEABLE_23_INDEX_1;
  public static final int STYLEABLE_23_INDEX_2;
  public static final int STYLEABLE_23_INDEX_3;
  public static final int STYLEABLE_23_INDEX_4;
  public static final int STYLEABLE_23_INDEX_5;
  public static final int STYLEABLE_23_INDEX_10;
  public static final int STYLEABLE_23_INDEX_11;
  public static final int STYLEABLE_23_INDEX_12;
  public static final int STYLEABLE_23_INDEX_13;
  public static final int STYLEABLE_23_INDEX_14;
  public static final int STYLEABLE_23_INDEX_15;

  /**
   * STYLEABLE_24 holds 30 values and names every position except 1, up to INDEX_29 at its last
   * slot. The six consecutive values 2130968814 to 2130968819 sit here at positions 5 to 10 and in
   * STYLEABLE_01 at positions 3 to 8.
   */
  public static final int[] STYLEABLE_24;
  public static final int STYLEABLE_24_INDEX_0;
  public static final int STYLEABLE_24_INDEX_2;
  public static final int STYLEABLE_24_INDEX_3;
  public static final int STYLEABLE_24_INDEX_4;
  public static final int STYLEABLE_24_INDEX_5;
  public static final int STYLEABLE_24_INDEX_6;
  public static final int STYLEABLE_24_INDEX_7;
  public static final int STYLEABLE_24_INDEX_8;
  public static final int STYLEABLE_24_INDEX_9;
  public static final int STYLEABLE_24_INDEX_10;
  public static final int STYLEABLE_24_INDEX_11;
  public static final int STYLEABLE_24_INDEX_12;
  public static final int STYLEABLE_24_INDEX_13;
  public static final int STYLEABLE_24_INDEX_14;
  public static final int STYLEABLE_24_INDEX_15;
  public static final int STYLEABLE_24_INDEX_16;
  public static final int STYLEABLE_24_INDEX_17;
  public static final int STYLEABLE_24_INDEX_18;
  public static final int STYLEABLE_24_INDEX_19;
  public static final int STYLEABLE_24_INDEX_20;
  public static final int STYLEABLE_24_INDEX_21;
  public static final int STYLEABLE_24_INDEX_22;
  public static final int STYLEABLE_24_INDEX_23;
  public static final int STYLEABLE_24_INDEX_24;
  public static final int STYLEABLE_24_INDEX_25;
  public static final int STYLEABLE_24_INDEX_26;
  public static final int STYLEABLE_24_INDEX_27;
  public static final int STYLEABLE_24_INDEX_28;
  public static final int STYLEABLE_24_INDEX_29;

  /**
   * STYLEABLE_25 has five values, but only positions 0 and 4 are named.
   */
  public static final int[] STYLEABLE_25;
  public static final int STYLEABLE_25_INDEX_0;
  public static final int STYLEABLE_25_INDEX_4;

  /**
   * STYLEABLE_26 and STYLEABLE_27 each hold three values, and every position is named.
   */
  public static final int[] STYLEABLE_26;
  public static final int STYLEABLE_26_INDEX_0;
  public static final int STYLEABLE_26_INDEX_1;
  public static final int STYLEABLE_26_INDEX_2;

  public static final int[] STYLEABLE_27;
  public static final int STYLEABLE_27_INDEX_0;
  public static final int STYLEABLE_27_INDEX_1;
  public static final int STYLEABLE_27_INDEX_2;

  static {
    // The index constants are assigned before the arrays, which has no effect because nothing in
    // this block reads a field. Java requires each blank final here to be assigned exactly once,
    // so a declared field left out of this block, or assigned twice, fails to compile.
    STYLEABLE_01_INDEX_0 = 0;
    STYLEABLE_01_INDEX_1 = 1;
    STYLEABLE_01_INDEX_2 = 2;
    STYLEABLE_01_INDEX_3 = 3;
    STYLEABLE_01_INDEX_7 = 7;
    STYLEABLE_01_INDEX_9 = 9;
    STYLEABLE_01_INDEX_10 = 10;
    STYLEABLE_01_INDEX_12 = 12;
    STYLEABLE_01_INDEX_13 = 13;
    STYLEABLE_01_INDEX_14 = 14;
    STYLEABLE_01_INDEX_15 = 15;
    STYLEABLE_01_INDEX_17 = 17;
    STYLEABLE_01_INDEX_20 = 20;
    STYLEABLE_01_INDEX_22 = 22;
    STYLEABLE_01_INDEX_25 = 25;
    STYLEABLE_01_INDEX_26 = 26;
    STYLEABLE_01_INDEX_27 = 27;
    STYLEABLE_01_INDEX_28 = 28;

    STYLEABLE_02_INDEX_0 = 0;

    STYLEABLE_03_INDEX_0 = 0;

    STYLEABLE_04_INDEX_0 = 0;
    STYLEABLE_04_INDEX_2 = 2;
    STYLEABLE_04_INDEX_3 = 3;
    STYLEABLE_04_INDEX_4 = 4;
    STYLEABLE_04_INDEX_5 = 5;

    STYLEABLE_05_INDEX_0 = 0;
    STYLEABLE_05_INDEX_1 = 1;
    STYLEABLE_05_INDEX_2 = 2;
    STYLEABLE_05_INDEX_3 = 3;
    STYLEABLE_05_INDEX_4 = 4;
    STYLEABLE_05_INDEX_5 = 5;
    STYLEABLE_05_INDEX_6 = 6;
    STYLEABLE_05_INDEX_7 = 7;

    STYLEABLE_06_INDEX_1 = 1;
    STYLEABLE_06_INDEX_2 = 2;
    STYLEABLE_06_INDEX_3 = 3;

    STYLEABLE_07_INDEX_0 = 0;
    STYLEABLE_07_INDEX_1 = 1;
    STYLEABLE_07_INDEX_2 = 2;
    STYLEABLE_07_INDEX_3 = 3;

    STYLEABLE_08_INDEX_0 = 0;
    STYLEABLE_08_INDEX_1 = 1;
    STYLEABLE_08_INDEX_2 = 2;
    STYLEABLE_08_INDEX_3 = 3;
    STYLEABLE_08_INDEX_4 = 4;
    STYLEABLE_08_INDEX_5 = 5;
    STYLEABLE_08_INDEX_6 = 6;

    STYLEABLE_09_INDEX_1 = 1;
    STYLEABLE_09_INDEX_2 = 2;
    STYLEABLE_09_INDEX_3 = 3;
    STYLEABLE_09_INDEX_4 = 4;
    STYLEABLE_09_INDEX_5 = 5;
    STYLEABLE_09_INDEX_6 = 6;
    STYLEABLE_09_INDEX_7 = 7;
    STYLEABLE_09_INDEX_8 = 8;
    STYLEABLE_09_INDEX_9 = 9;
    STYLEABLE_09_INDEX_10 = 10;
    STYLEABLE_09_INDEX_11 = 11;
    STYLEABLE_09_INDEX_12 = 12;
    STYLEABLE_09_INDEX_13 = 13;
    STYLEABLE_09_INDEX_14 = 14;
    STYLEABLE_09_INDEX_17 = 17;
    STYLEABLE_09_INDEX_18 = 18;

    STYLEABLE_10_INDEX_0 = 0;
    STYLEABLE_10_INDEX_1 = 1;
    // The jump from 1 to 84 and then to 114 leaves most of STYLEABLE_10's slots unnamed. Naming
    // another slot takes both a declaration above and an assignment in this block.
    STYLEABLE_10_INDEX_84 = 84;
    STYLEABLE_10_INDEX_114 = 114;
    STYLEABLE_10_INDEX_115 = 115;
    STYLEABLE_10_INDEX_116 = 116;
    STYLEABLE_10_INDEX_117 = 117;
    STYLEABLE_10_INDEX_118 = 118;
    STYLEABLE_10_INDEX_119 = 119;
    STYLEABLE_10_INDEX_120 = 120;
    STYLEABLE_10_INDEX_121 = 121;
    STYLEABLE_10_INDEX_122 = 122;
    STYLEABLE_10_INDEX_123 = 123;
    STYLEABLE_10_INDEX_124 = 124;

    STYLEABLE_11_INDEX_0 = 0;

    STYLEABLE_12_INDEX_0 = 0;
    STYLEABLE_12_INDEX_1 = 1;
    STYLEABLE_12_INDEX_2 = 2;
    STYLEABLE_12_INDEX_3 = 3;

    STYLEABLE_13_INDEX_0 = 0;
    STYLEABLE_13_INDEX_1 = 1;
    STYLEABLE_13_INDEX_2 = 2;
    STYLEABLE_13_INDEX_3 = 3;
    STYLEABLE_13_INDEX_4 = 4;
    STYLEABLE_13_INDEX_5 = 5;
    STYLEABLE_13_INDEX_6 = 6;
    STYLEABLE_13_INDEX_7 = 7;
    STYLEABLE_13_INDEX_8 = 8;

    STYLEABLE_14_INDEX_0 = 0;
    STYLEABLE_14_INDEX_3 = 3;

    STYLEABLE_15_INDEX_0 = 0;
    STYLEABLE_15_INDEX_1 = 1;

    STYLEABLE_16_INDEX_0 = 0;
    STYLEABLE_16_INDEX_1 = 1;
    STYLEABLE_16_INDEX_2 = 2;
    STYLEABLE_16_INDEX_3 = 3;
    STYLEABLE_16_INDEX_4 = 4;
    STYLEABLE_16_INDEX_5 = 5;

    STYLEABLE_17_INDEX_0 = 0;
    STYLEABLE_17_INDEX_1 = 1;
    STYLEABLE_17_INDEX_2 = 2;
    STYLEABLE_17_INDEX_3 = 3;
    STYLEABLE_17_INDEX_4 = 4;
    STYLEABLE_17_INDEX_5 = 5;
    STYLEABLE_17_INDEX_6 = 6;
    STYLEABLE_17_INDEX_7 = 7;
    STYLEABLE_17_INDEX_8 = 8;
    STYLEABLE_17_INDEX_9 = 9;
    STYLEABLE_17_INDEX_10 = 10;
    STYLEABLE_17_INDEX_11 = 11;
    STYLEABLE_17_INDEX_12 = 12;
    STYLEABLE_17_INDEX_13 = 13;
    STYLEABLE_17_INDEX_14 = 14;
    STYLEABLE_17_INDEX_15 = 15;
    STYLEABLE_17_INDEX_16 = 16;
    STYLEABLE_17_INDEX_17 = 17;
    STYLEABLE_17_INDEX_18 = 18;
    STYLEABLE_17_INDEX_19 = 19;
    STYLEABLE_17_INDEX_20 = 20;
    STYLEABLE_17_INDEX_21 = 21;
    STYLEABLE_17_INDEX_22 = 22;

    // Naming STYLEABLE_18 positions 0, 2, 3, 4 or 6 would likewise need a new field declared above
    // and assigned here.
    STYLEABLE_18_INDEX_1 = 1;
    STYLEABLE_18_INDEX_5 = 5;
    STYLEABLE_18_INDEX_7 = 7;
    STYLEABLE_18_INDEX_8 = 8;

    STYLEABLE_19_INDEX_0 = 0;
    STYLEABLE_19_INDEX_2 = 2;

    STYLEABLE_20_INDEX_0 = 0;
    STYLEABLE_20_INDEX_1 = 1;

    STYLEABLE_21_INDEX_0 = 0;
    STYLEABLE_21_INDEX_1 = 1;
    STYLEABLE_21_INDEX_2 = 2;
    STYLEABLE_21_INDEX_3 = 3;
    STYLEABLE_21_INDEX_4 = 4;
    STYLEABLE_21_INDEX_5 = 5;
    STYLEABLE_21_INDEX_6 = 6;
    STYLEABLE_21_INDEX_7 = 7;
    STYLEABLE_21_INDEX_8 = 8;
    STYLEABLE_21_INDEX_9 = 9;
    STYLEABLE_21_INDEX_10 = 10;
    STYLEABLE_21_INDEX_11 = 11;
    STYLEABLE_21_INDEX_12 = 12;
    STYLEABLE_21_INDEX_13 = 13;
    STYLEABLE_21_INDEX_14 = 14;
    STYLEABLE_21_INDEX_15 = 15;
    STYLEABLE_21_INDEX_16 = 16;

    STYLEABLE_22_INDEX_0 = 0;
    STYLEABLE_22_INDEX_1 = 1;
    STYLEABLE_22_INDEX_2 = 2;
    STYLEABLE_22_INDEX_3 = 3;
    STYLEABLE_22_INDEX_4 = 4;

    STYLEABLE_23_INDEX_0 = 0;
    STYLEABLE_23_INDEX_1 = 1;
    STYLEABLE_23_INDEX_2 = 2;
    STYLEABLE_23_INDEX_3 = 3;
    STYLEABLE_23_INDEX_4 = 4;
    STYLEABLE_23_INDEX_5 = 5;
    STYLEABLE_23_INDEX_10 = 10;
    STYLEABLE_23_INDEX_11 = 11;
    STYLEABLE_23_INDEX_12 = 12;
    STYLEABLE_23_INDEX_13 = 13;
    STYLEABLE_23_INDEX_14 = 14;
    STYLEABLE_23_INDEX_15 = 15;

    // STYLEABLE_24 has no INDEX_1 assignment because no such field is declared. Adding only one of
    // the two fails to compile.
    STYLEABLE_24_INDEX_0 = 0;
    STYLEABLE_24_INDEX_2 = 2;
    STYLEABLE_24_INDEX_3 = 3;
    STYLEABLE_24_INDEX_4 = 4;
    STYLEABLE_24_INDEX_5 = 5;
    STYLEABLE_24_INDEX_6 = 6;
    STYLEABLE_24_INDEX_7 = 7;
    STYLEABLE_24_INDEX_8 = 8;
    STYLEABLE_24_INDEX_9 = 9;
    STYLEABLE_24_INDEX_10 = 10;
    STYLEABLE_24_INDEX_11 = 11;
    STYLEABLE_24_INDEX_12 = 12;
    STYLEABLE_24_INDEX_13 = 13;
    STYLEABLE_24_INDEX_14 = 14;
    STYLEABLE_24_INDEX_15 = 15;
    STYLEABLE_24_INDEX_16 = 16;
    STYLEABLE_24_INDEX_17 = 17;
    STYLEABLE_24_INDEX_18 = 18;
    STYLEABLE_24_INDEX_19 = 19;
    STYLEABLE_24_INDEX_20 = 20;
    STYLEABLE_24_INDEX_21 = 21;
    STYLEABLE_24_INDEX_22 = 22;
    STYLEABLE_24_INDEX_23 = 23;
    STYLEABLE_24_INDEX_24 = 24;
    STYLEABLE_24_INDEX_25 = 25;
    STYLEABLE_24_INDEX_26 = 26;
    STYLEABLE_24_INDEX_27 = 27;
    STYLEABLE_24_INDEX_28 = 28;
    STYLEABLE_24_INDEX_29 = 29;

    STYLEABLE_25_INDEX_0 = 0;
    STYLEABLE_25_INDEX_4 = 4;

    STYLEABLE_26_INDEX_0 = 0;
    STYLEABLE_26_INDEX_1 = 1;
    STYLEABLE_26_INDEX_2 = 2;

    STYLEABLE_27_INDEX_0 = 0;
    STYLEABLE_27_INDEX_1 = 1;
    STYLEABLE_27_INDEX_2 = 2;

    // In all 27 arrays in this block, the values run in ascending order. Inserting a value in
    // order shifts each later value up one position, so every index constant at or past that point
    // must grow by one to reach the same value. Example: inserting a value between positions 2 and
    // 3 of STYLEABLE_01 moves 2130968814 from position 3 to 4, and INDEX_3 would then read the new
    // value.
    STYLEABLE_01 = new int[]{2130968637, 2130968644, 2130968645, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818,
        2130968819, 2130968857, 2130968873, 2130968874, 2130968898, 2130968983, 2130968990, 2130968996,
        2130968997, 2130969000, 2130969013, 2130969032, 2130969141, 2130969224, 2130969267, 2130969274,
        2130969275, 2130969382, 2130969385, 2130969475, 2130969485};
    STYLEABLE_02 = new int[]{16842931};
    STYLEABLE_03 = new int[]{16843071};
    STYLEABLE_04 = new int[]{2130968637, 2130968644, 2130968775, 2130968983, 2130969385, 2130969485};
    // STYLEABLE_05 begins with 16842994, which STYLEABLE_27 holds at position 1, so the two arrays
    // reach it with different indices: STYLEABLE_05_INDEX_0 and STYLEABLE_27_INDEX_1.
    STYLEABLE_05 = new int[]{16842994, 2130968710, 2130968711, 2130969130, 2130969131, 2130969220, 2130969345, 2130969347};
    STYLEABLE_06 = new int[]{16843033, 2130969360, 2130969473, 2130969474};
    STYLEABLE_07 = new int[]{16843074, 2130969469, 2130969470, 2130969471};
    STYLEABLE_08 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    // Laid out as rows of 8, 8 and 5, STYLEABLE_09 has 21 values. Positions 19 and 20 hold
    // 2130969425 and 2130969453, neither of which has a constant here.
    STYLEABLE_09 = new int[]{16842804, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968882, 2130968883,
        2130968884, 2130968885, 2130968887, 2130968888, 2130968889, 2130968890, 2130968941, 2130968963,
        2130968971, 2130969054, 2130969123, 2130969425, 2130969453};
    // Fifteen full rows of eight give 120 values and the final row adds five, so STYLEABLE_10's
    // last position is 124, matching INDEX_124. Its second value, 16842926, also opens
    // STYLEABLE_18.
    STYLEABLE_10 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
        2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
        2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
        2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968630, 2130968668, 2130968703,
        2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714, 2130968726, 2130968735,
        2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968796,
        2130968797, 2130968804, 2130968829, 2130968870, 2130968871, 2130968872, 2130968875, 2130968877,
        2130968892, 2130968893, 2130968895, 2130968896, 2130968897, 2130968996, 2130969011, 2130969126,
        2130969127, 2130969128, 2130969129, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
        2130969137, 2130969138, 2130969139, 2130969140, 2130969245, 2130969246, 2130969247, 2130969266,
        2130969268, 2130969278, 2130969280, 2130969281, 2130969282, 2130969299, 2130969300, 2130969301,
        2130969302, 2130969357, 2130969358, 2130969392, 2130969436, 2130969438, 2130969439, 2130969440,
        2130969442, 2130969443, 2130969444, 2130969445, 2130969448, 2130969449, 2130969487, 2130969488,
        2130969489, 2130969490, 2130969518, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
        2130969532, 2130969533, 2130969534, 2130969535, 2130969536};
    // STYLEABLE_11 is the only one-element array here whose value is not repeated at position 0 of
    // some larger array.
    STYLEABLE_11 = new int[]{2130968618};
    STYLEABLE_12 = new int[]{16843015, 2130968708, 2130968715, 2130968716};
    STYLEABLE_13 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968874, 2130968876, 2130969198, 2130969341};
    STYLEABLE_14 = new int[]{16842931, 16842996, 16842997, 16843137};
    STYLEABLE_15 = new int[]{16843436, 16843437};
    STYLEABLE_16 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    // STYLEABLE_17 spans rows of 9, 9 and 5 values, 23 in all, which matches its constants INDEX_0
    // to INDEX_22.
    STYLEABLE_17 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968620, 2130968813,
        2130969006, 2130969007, 2130969229, 2130969339, 2130969492};
    // STYLEABLE_18 ends with 2130969380 at position 8, the slot INDEX_8 names. Positions 2, 3, 4
    // and 6 have no constant.
    STYLEABLE_18 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969272, 2130969380};
    STYLEABLE_19 = new int[]{16843126, 16843465, 2130969236};
    STYLEABLE_20 = new int[]{2130969238, 2130969244};
    // STYLEABLE_21 spans rows of 8, 8 and 1, giving 17 values for constants 0 to 16. Its first
    // value, 16842970, is also at position 1 of STYLEABLE_25.
    STYLEABLE_21 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968768, 2130968805, 2130968865, 2130968979,
        2130969008, 2130969055, 2130969276, 2130969277, 2130969297, 2130969298, 2130969381, 2130969389,
        2130969520};
    // STYLEABLE_22's last value, 2130969267, also appears at position 22 of STYLEABLE_01 and
    // position 17 of STYLEABLE_24.
    STYLEABLE_22 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969267};
    // STYLEABLE_23 ends with four values that STYLEABLE_09 also holds, at positions 15, 16, 19 and
    // 20 there and at positions 12 to 15 here.
    STYLEABLE_23 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130968963, 2130968971, 2130969425, 2130969453};
    // Rows of 8, 8, 8 and 6 give STYLEABLE_24 its 30 values, so INDEX_29 reads 2130969484, the
    // last one.
    STYLEABLE_24 = new int[]{16842927, 16843072, 2130968709, 2130968776, 2130968777, 2130968814, 2130968815, 2130968816,
        2130968817, 2130968818, 2130968819, 2130969141, 2130969142, 2130969191, 2130969199, 2130969221,
        2130969222, 2130969267, 2130969382, 2130969383, 2130969384, 2130969475, 2130969477, 2130969478,
        2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
    // In STYLEABLE_25, INDEX_4 reads the last value, 2130969455, and INDEX_0 reads the first,
    // 16842752. Positions 1 to 3 stay unnamed.
    STYLEABLE_25 = new int[]{16842752, 16842970, 2130969240, 2130969243, 2130969455};
    STYLEABLE_26 = new int[]{16842964, 2130968646, 2130968647};
    // STYLEABLE_27 is assigned last, but no assignment in this block depends on another, so
    // reordering them changes nothing.
    STYLEABLE_27 = new int[]{16842960, 16842994, 16842995};
  }
}
