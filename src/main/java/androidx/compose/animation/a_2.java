/*
 * Builds the graphics-layer block for an enter or exit animation. When init runs, it sets up up to
 * three deferred animations (alpha, scale and transform origin), each only if its
 * DeferredAnimation was passed in. It then hands whatever data it got to the returned block
 * function. Alpha and scale each get two functions built from the enter and exit transitions. The
 * transform origin also gets a fallback origin, chosen from the transition's current state. init
 * reads all six constructor fields, so their values fix what the block animates.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a_2 implements GraphicsLayerBlockForEnterExit {
	public final Transition.DeferredAnimation a;
	public final Transition.DeferredAnimation b;
	public final Transition c;
	public final EnterTransition d;
	public final ExitTransition e;
	public final Transition.DeferredAnimation f;
	
	public a_2(Transition.DeferredAnimation alphaAnimation, Transition.DeferredAnimation scaleAnimation, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation transformOriginAnimation) {
		this.a = alphaAnimation;
		this.b = scaleAnimation;
		this.c = transition;
		this.d = enterTransition;
		this.e = exitTransition;
		this.f = transformOriginAnimation;
	}
	
	@Override
	public final Function1 init() {
		Transition.DeferredAnimation.DeferredAnimationData transformOriginData;
		Transition.DeferredAnimation.DeferredAnimationData alpha;
		Transition.DeferredAnimation.DeferredAnimationData scale;
		Transition.DeferredAnimation.DeferredAnimationData transformOriginAnim;
		TransformOrigin fallback;
		Scale value;
		TwoWayConverter converter = EnterExitTransitionKt.a;
		EnterTransition enter = this.d;
		Transition.DeferredAnimation alphaAnimation = this.a;
		ExitTransition exit = this.e;
		// Starts as null so the origin data stays null when no origin animation was supplied, just
		// as alpha and scale do below.
		transformOriginData = null;
		if (alphaAnimation != null) {
			alpha = alphaAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enter, exit), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enter, exit));
		} else {
			alpha = null;
		}
		
		Transition.DeferredAnimation scaleAnimation = this.b;
		if (scaleAnimation != null) {
			scale = scaleAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enter, exit), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enter, exit));
		} else {
			scale = null;
		}
		
		// The transform origin comes from the scale of the transition that is currently active, falling back to the other one
		TransformOrigin origin;
		// In PreEnter the enter transition's scale is tried first and the exit transition's
		// second; in any other state the order is reversed. For example, in PreEnter with no enter
		// scale but an exit scale, the origin is built from the exit scale's b. If neither
		// transition has a scale, the fallback stays null.
		if (this.c.a.a() == EnterExitState.PreEnter) {
			origin = null;
			value = enter.a().d;
			if (value != null) {
				origin = new TransformOrigin(value.b);
			} else {
				value = exit.a().d;
				fallback = origin;
				if (value != null) {
					fallback = new TransformOrigin(value.b);
				}
				
				origin = fallback;
			}
			
			fallback = origin;
		} else {
			value = exit.a().d;
			if (value != null) {
				fallback = new TransformOrigin(value.b);
			} else {
				fallback = null;
				value = enter.a().d;
				if (value != null) {
					fallback = new TransformOrigin(value.b);
				}
			}
		}
		
		// The fallback chosen above is passed to this animation's second function, together with
		// both transitions.
		Transition.DeferredAnimation originAnimation = this.f;
		if (originAnimation != null) {
			transformOriginData = originAnimation.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.h, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(fallback, enter, exit));
		}
		
		transformOriginAnim = transformOriginData;
		
		// Any animation that was not supplied reaches the block as null.
		return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alpha, scale, transformOriginAnim);
	}
}
