package androidx.coordinatorlayout;

public final class R   {
	public static final class attr {
	}
	
	public static final class id {
	}
	
	public static final class style {
	}
	
	public static final class styleable {
		public static final int[] a={2130969287, 2130969774};
		public static final int[] b={16842931, 2130969300, 2130969301, 2130969302, 2130969351, 2130969361, 2130969362};
	}
}
