package unnamed;

import androidx.annotation.Nullable;

/**
 * Loops a child source a given number of times, or indefinitely.
 */
public final class LoopingMediaSource extends llLlLlL1lLlLllLlL11<Void> {

  // The looped child source.
  public final mmMnmMmMnmnnmm oOOOOoOOOooOOoooO;
  // Number of loops; Integer.MAX_VALUE loops indefinitely.
  public final int nmnNnNmmnmnNmnnN;

  // Period count of the child timeline.
  public int nmmnnNnmmnNnnnN;

  /**
   * Loops the provided source indefinitely.
   *
   * @param childSource The source to loop.
   */
  public LoopingMediaSource(mmMnmMmMnmnnmm childSource) {
    this(childSource, Integer.MAX_VALUE);
  }

  /**
   * Loops the provided source a specified number of times.
   *
   * @param childSource The source to loop.
   * @param count       The desired number of loops. Must be strictly positive.
   */
  public LoopingMediaSource(mmMnmMmMnmnnmm childSource, int count) {
    iiI1iIi1ii1iiI1.oOoOoOoooOOoOOoooo(count > 0);
    this.oOOOOoOOOooOOoooO = childSource;
    this.nmnNnNmmnmnNmnnN = count;
  }

  @Override
  public nnNnNmnmnNnNmmnNm l1l1ll1lLll1lLl(mmMnmMmMnmnnmm.oOoOoOoooOOoOOoooo id, i1iii1iIiI1iI1iIiI allocator) {
    return nmnNnNmmnmnNmnnN != Integer.MAX_VALUE
        ? oOOOOoOOOooOOoooO.l1l1ll1lLll1lLl(id.oOoOoOoooOOoOOoooo(id.oOoOoOoooOOoOOoooo % nmmnnNnmmnNnnnN), allocator)
        : oOOOOoOOOooOOoooO.l1l1ll1lLll1lLl(id, allocator);
  }

  @Override
  public void l1lllLlll1llLl(llLl1lllL1ll1l caller, boolean isTopLevel) {
    super.l1lllLlll1llLl(caller, isTopLevel);
    nnNmnNnNnNmnNmnNn(null, oOOOOoOOOooOOoooO);
  }

  @Override
  public void llLlLlLlL1l1l1lL(nnNnNmnmnNnNmmnNm mediaPeriod) {
    oOOOOoOOOooOOoooO.llLlLlLlL1l1l1lL(mediaPeriod);
  }

  @Override
  public void mnmnmnmMmMmmMmmM(
      Void id, mmMnmMmMnmnnmm mediaSource, mmMmmMmMmMnnmmm timeline, @Nullable Object manifest) {
    nmmnnNnmmnNnnnN = timeline.llL1l11lLlL1lLlL1();
    llLllL1llLllL1ll(
        nmnNnNmmnmnNmnnN != Integer.MAX_VALUE
            ? new LoopingMediaSource.iiIiiI1i1iIi1i(timeline, nmnNnNmmnmnNmnnN)
            : new LoopingMediaSource.oOoOoOoooOOoOOoooo(timeline),
        manifest);
  }

  @Override
  public void nnNnNnnNnNnnnNmnNnN() {
    super.nnNnNnnNnNnnnNmnNnN();
    nmmnnNnmmnNnnnN = 0;
  }

  /** Timeline that wraps around at its ends, used for indefinite looping. */
  public static final class oOoOoOoooOOoOOoooo extends iiIii1i1iI11i {

    public oOoOoOoooOOoOOoooo(mmMmmMmMmMnnmmm timeline) {
      super(timeline);
    }

    @Override
    public int iiIiI11iiI1iIiiIi(int windowInex, int repeatMode, boolean shuffleModeEnabled) {
      int nextIndex =
          iiIiiI1i1iIi1i.iiIiI11iiI1iIiiIi(windowInex, repeatMode, shuffleModeEnabled);
      return nextIndex == -1 ? oOooOOoOoOOoOooOO(shuffleModeEnabled) : nextIndex;
    }

    @Override
    public int l1lllLlL1lLl1lL1lL(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int previousIndex =
          iiIiiI1i1iIi1i.l1lllLlL1lLl1lL1lL(windowIndex, repeatMode, shuffleModeEnabled);
      return previousIndex == -1 ? oOoOoOoooOOoOOoooo(shuffleModeEnabled) : previousIndex;
    }
  }

  /** Timeline that repeats a child timeline a fixed number of times. */
  public static final class iiIiiI1i1iIi1i extends llLl11l111l11 {

    public final mmMmmMmMmMnnmmm l1lllLlL1lLl1lL1lL;
    public final int iiIiIiii1iiIi1;
    public final int llLllLllLlll1lLl;
    public final int llL1l11lLlL1lLlL1;

    public iiIiiI1i1iIi1i(mmMmmMmMmMnnmmm timeline, int repeatCount) {
      super(false, new mmMmmnmmMnmMnn.iiIiiI1i1iIi1i(repeatCount));
      this.l1lllLlL1lLl1lL1lL = timeline;
      iiIiIiii1iiIi1 = timeline.llL1l11lLlL1lLlL1();
      llLllLllLlll1lLl = timeline.i11iiIiIiI();
      this.llL1l11lLlL1lLlL1 = repeatCount;
      if (iiIiIiii1iiIi1 > 0) {
        iiI1iIi1ii1iiI1.llLlLlL1l1lLlLll(repeatCount <= Integer.MAX_VALUE / iiIiIiii1iiIi1,
            "LoopingMediaSource contains too many periods");
      }
    }

    @Override
    public int llL1l11lLlL1lLlL1() {
      return iiIiIiii1iiIi1 * llL1l11lLlL1lLlL1;
    }

    @Override
    public int i11iiIiIiI() {
      return llLllLllLlll1lLl * llL1l11lLlL1lLlL1;
    }

    @Override
    public Object nmmnNnNnmnmnN(int index) {
      return index;
    }

    @Override
    public int llLllLlLlll1lLlL(int childIndex) {
      return childIndex / llLllLllLlll1lLl;
    }

    @Override
    public int iiIiI1iIi1i1iIi1(Object key) {
      return key instanceof Integer ? (Integer) key : -1;
    }

    @Override
    public int iiIiIiiI1iI1i1i1(int childIndex) {
      return childIndex * iiIiIiii1iiIi1;
    }

    @Override
    public mmMmmMmMmMnnmmm i1ii1iI1iIiiIiIiIiI(int childIndex) {
      return l1lllLlL1lLl1lL1lL;
    }

    @Override
    public int i1iiii111ii1(int childIndex) {
      return childIndex / iiIiIiii1iiIi1;
    }

    @Override
    public int llLl11l111l11(int childIndex) {
      return childIndex * llLllLllLlll1lLl;
    }
  }
}
