/*
 * Builds one physics-driven Pacman: an animated sprite backed by a Box2D polygon body, a particle
 * trail, and a mouse joint that pulls the body toward a target. The constructor only sets up the
 * particle system. createMe must run next; it goes through addRagDoll, preparePositions and
 * createBodies, which create the body, its sprite and the joint. After that, enableMouseJoint,
 * setTarget and disableMouseJoint steer the body by switching the joint's pull on and off. Pooled
 * Vector2 objects hold positions and are returned to the pool once the body exists.
 */
package com.vellafen.livepacman.prince;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.vellafen.livepacman.util.Global;
import com.vellafen.livepacman.util.JointUtil;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Pacman {

	protected PhysicsWorld world;
	protected Engine engine;

	public Body torso;

	/**
	 * Sprite origin in pixels until createTorso runs, which then overwrites these with the sprite
	 * centre.
	 */
	public float torsoX = 160;
	public float torsoY = 100;
	
	/**
	 * Chooses the animation in createTorso: three quick frames for the main Pacman, eight slow
	 * ones otherwise.
	 */
	public boolean isMainPacman = false;
	
	protected TiledTextureRegion torsoRegion;

	protected float torso_w, torso_h;

	protected float rarm_w, rarm_h;
	protected float larm_w, larm_h;
	protected float rthigh_w, rthigh_h;
	protected float lthigh_w, lthigh_h;
	
	public ParticleSystem particleSystem = null;
	public PointParticleEmitter emitter = null;

	// local JointDef use for revolute joints
	protected RevoluteJointDef jd;

	// entities attached to the scene in addRagDoll
	protected ArrayList entities;

	protected Vector2 torsoV;
	protected Vector2 rArmV;
	protected Vector2 lArmV;
	protected Vector2 rThighV;
	protected Vector2 lThighV;

	public boolean isShow = true;
	public AnimatedSprite face;

	protected RevoluteJoint rShoulder;
	protected RevoluteJoint rHip;
	protected RevoluteJoint lHip;
	protected RevoluteJoint lShoulder;

	/**
	 * Corner vertices of the body polygon, held only between createBodyTorso and recycle.
	 */
	private Vector2[] vector;

	/**
	 * AndEngine's argument order is density, elasticity, friction, so this gives a dense body
	 * (200) with low bounce (0.1) and high friction (0.9).
	 */
	private FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(200.0f,
			0.1f, 0.9f);
	/**
	 * Created in createBodies; the enable, disable and setTarget methods hit a null joint until
	 * createMe has run.
	 */
	protected MouseJoint mouseJoint;

	public Pacman(final PhysicsWorld world, final Engine engine,
			final TiledTextureRegion torsoRegion, TextureRegion particleRegion, boolean isMain) {

		this.isMainPacman = isMain;
		
		this.world = world;
		this.engine = engine;

		this.torsoRegion = torsoRegion;
		torso_w = this.torsoRegion.getTileWidth();
		torso_h = this.torsoRegion.getTileHeight();

		// particle system
		//---------------------------------------------------
		emitter = new PointParticleEmitter(0,0);
		// Emits 16 particles per second from a single point, with at most 160 alive at once.
		particleSystem = new ParticleSystem( emitter, 16, 16, 160, particleRegion);

		// Additive blending, so overlapping particles brighten instead of covering each other.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Particles start black, fully transparent and motionless; the modifiers below then drive
		// their look over a 1.5 s life.
		particleSystem.addParticleInitializer(new ColorInitializer(0, 0, 0));
		particleSystem.addParticleInitializer( new AlphaInitializer(0));
		particleSystem.addParticleInitializer( new VelocityInitializer(0, 0, 0, 0));

		particleSystem.addParticleModifier( new ScaleModifier(Global.size, Global.size, 0, 1.5f) );
		// The three colour ramps run back to back over 0-0.5 s, 0.5-1 s and 1-1.5 s.
		particleSystem.addParticleModifier( new ColorModifier(0, 1, 1, 1, 1, 0 ,0, 0.5f) );
		particleSystem.addParticleModifier( new ColorModifier(1, 1, 1, 0, 0, 1 ,0.5f, 1) );
		particleSystem.addParticleModifier( new ColorModifier(1, 0 ,0, 1, 1, 1 ,1, 1.5f) );
		// Alpha fades from 0.2 to 0 across the whole life, and ExpireModifier removes each
		// particle at 1.5 s.
		particleSystem.addParticleModifier( new AlphaModifier(0.2f, 0, 0, 1.5f) );
		particleSystem.addParticleModifier( new ExpireModifier(1.5f,1.5f) );

		particleSystem.setVisible(true); 


		emitter.reset();
		//------------------------------------------------------

	}

	public void createMe(float x, float y, float torso_ratio, float offX, float offY) {

		this.torsoX = x;
		this.torsoY = y;

		// Setup
		addRagDoll(engine.getScene());
	}

	private void addRagDoll(Scene scene) {

		// Initialize entities list.
		entities = new ArrayList();

		// Prepare objects for creations.
		jd = new RevoluteJointDef();

		preparePositions();

		createBodies();

		for (Shape shape : (ArrayList<Shape>) entities) {
			scene.attachChild(shape);
		}
	}

	protected void createBodies() {
		// Must run before the recycles below, because createTorso reads torsoV.
		torso = createTorso(torsoRegion, fixtureDef, BodyType.DynamicBody, this.isMainPacman);
		
		BodyDef groundDef = new BodyDef();
		// A default BodyDef gives a static body, which serves as the fixed anchor the mouse joint
		// needs.
		Body groundBody = world.createBody( groundDef );
		mouseJoint = JointUtil.createMouseJoint2(groundBody, this.world, torso, 0,0);

		// Return the positions pooled in preparePositions; nothing reads them after this point.
		Vector2Pool.recycle(torsoV);

		Vector2Pool.recycle(lArmV);
		Vector2Pool.recycle(rArmV);
		Vector2Pool.recycle(lThighV);
		Vector2Pool.recycle(rThighV);
	}
	
	public void disableMouseJoint(){
		// A maximum force of zero keeps the joint in place but lets it exert no pull.
		mouseJoint.setMaxForce(0);
	}
	
	public void enableMouseJoint(Vector2 target){
		mouseJoint.setTarget(target);
		// Force scales with mass so bodies accelerate alike; a torso of mass 3 gets 600.
		mouseJoint.setMaxForce(200.0f * torso.getMass());
	}
	
	/**
	 * Restores the pull toward the target set earlier, without changing that target.
	 */
	public void enableMouseJoint(){
		mouseJoint.setMaxForce(200.0f * torso.getMass());
	}
	
	public void setTarget(Vector2 target){
		mouseJoint.setTarget(target);
	}

	protected void preparePositions() {
		// torsoV is the sprite's top-left corner in pixels; all five vectors come from the pool
		// and go back in createBodies.
		torsoV = Vector2Pool.obtain(torsoX, torsoY);

		// Limb anchors are offsets from the torso origin, given as fixed fractions of the torso
		// tile size.
		lArmV = Vector2Pool.obtain((float) (torsoX + 0.2972973 * torso_w - larm_w), (float) (torsoY + 0.5833333 * torso_h - 0.33333334 * larm_h));
		rArmV = Vector2Pool.obtain((float) (torsoX + 0.7027027 * torso_w), (float) (torsoY + 0.6041667 * torso_h - rarm_h * 0.0));

		lThighV = Vector2Pool.obtain((float) (torsoX + torso_w * 0.45945945 - lthigh_w * 0.0), (float) (torsoY + torso_h * 0.9791667));
		rThighV = Vector2Pool.obtain((float) (torsoX + torso_w * 0.45945945 - rthigh_w * 0.0), (float) (torsoY + torso_h * 0.9791667));
	}

	protected Vector2[] createBodyTorso(float w, float h) {
		// Four corners of a rectangle centred on the body origin with half extents w and h, in
		// counter-clockwise order when y points up.
		return new Vector2[]{
				Vector2Pool.obtain((float) (w * 1.0), (float) (h * 1.0)),
				Vector2Pool.obtain((float) (w * -1.0), (float) (h * 1.0)),
				Vector2Pool.obtain((float) (w * -1.0), (float) (h * -1.0)),
				Vector2Pool.obtain((float) (w * 1.0), (float) (h * -1.0))
		};
	}

	private Body createTorso(TiledTextureRegion region, FixtureDef fixtureDef, BodyDef.BodyType type, boolean isMain) {
		this.face = new AnimatedSprite(torsoV.x, torsoV.y, region);
		this.face.setScale(Global.size);
		// The trail is scaled together with the sprite so both keep the same size on screen.
		this.particleSystem.setScale(Global.size);
		
		if(isMain){
			long duration[] = new long[]{200,200,200};
			// Frames 0 to 2 loop at 200 ms each; the other branch loops frames 0 to 7 at 900 ms
			// each.
			this.face.animate(duration,  0,  2, true);
		}
		else{
			long duration[] = new long[]{900,900,900,900,900,900,900,900};
			this.face.animate(duration,  0,  7, true);
		}

		// half extents in meters (32 pixels per meter)
		float w = region.getTileWidth() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, h = region.getTileHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

		// For example, a 48-pixel tile gives 48 × 0.5 / 32 = 0.75 m, and Global.size 2 makes that
		// 1.5 m.
		vector = createBodyTorso(w*Global.size, h*Global.size);

		Body body = PhysicsFactory.createPolygonBody(this.world, this.face, vector, type, fixtureDef);
		
		// Storing the body on the sprite lets code holding the sprite, such as a handler for the
		// touch area registered below, reach its body.
		this.face.setUserData(body);
		
		// Both go on the scene's last child; the particles are attached first so the face is drawn
		// over its trail.
		engine.getScene().getLastChild().attachChild(this.particleSystem);
		engine.getScene().getLastChild().attachChild(this.face);

		// The polygon body now exists, so its corner vectors go back to the pool.
		recycle();
		
		engine.getScene().registerTouchArea(this.face);

		// Copies the body's position and rotation onto the sprite on each update.
		this.world.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));

		// Stores the sprite centre in pixels from the unscaled tile size; origin (100,50) with a
		// 32×32 tile gives (116,66).
		torsoX = torsoV.x + region.getTileWidth() * 0.5f;
		torsoY = torsoV.y + region.getTileHeight() * 0.5f;

		return body;
	}

	private void recycle() {
		for(int i = 0; i < vector.length; i++){
			Vector2Pool.recycle( vector[i] );
		}
	}

	//-------------------------------------
	// Revolute Joint
	//-------------------------------------
	public final RevoluteJoint createRevJoint(Body b1, Body b2, float ignored, float x, float y){


		// Joint definition
		RevoluteJointDef jointDef = new RevoluteJointDef();
		// The anchor arrives in pixels and is divided by 32 to get meters, so x = 64 becomes 2.
		Vector2 worldCenter = Vector2Pool.obtain(x/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		jointDef.initialize(b1,b2,worldCenter);

		// initialize has already turned the world point into local anchors on both bodies, so the
		// pooled vector can be returned.
		Vector2Pool.recycle(worldCenter);
		// Setup joint definition

		jointDef.enableLimit = false;
		jointDef.collideConnected = false;
		// The motor turns the joint at 10 rad/s using at most 200 torque; with no limit the joint
		// spins freely, and the joined bodies do not collide.
		jointDef.enableMotor = true;
		jointDef.motorSpeed = 10f;
		jointDef.maxMotorTorque = 200.0f;

		// Joint creation
		return (RevoluteJoint) this.world.createJoint(jointDef);
	}
	

	//-------------------------------------------------
	// Destroy method
	//-------------------------------------------------
	public void destroy() {
		// face is set only by createTorso, so this guard lets destroy run before createMe.
		if ( face != null )
			BufferObjectManager.getActiveInstance().unloadBufferObject(face.getVertexBuffer());
	}

}
