/*
 * Steers the player returned by getPlayer toward a target block position: it plans a route of
 * positions, then pushes the player along it one tick at a time. startNavigation applies effects
 * and calls initiatePathfinding, which tries findPath (A*, then a two-leg search, then a straight
 * walk) and falls back to scheduleRetry. tick must run once per game tick; it counts down retries,
 * re-plans every 20 ticks, advances currentPathIndex as waypoints are reached and hands steering
 * to handleMovement, which smooths velocity, detours and jumps. All state is static and shared, so
 * one navigation runs at a time; renderNavigationBorder draws a frame while it runs.
 */
package ssf.mc_bds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2386;
import net.minecraft.class_239;
import net.minecraft.class_2399;
import net.minecraft.class_243;
import net.minecraft.class_2478;
import net.minecraft.class_2492;
import net.minecraft.class_2544;
import net.minecraft.class_2560;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_746;

/**
 * All navigation state lives in static fields, so every caller shares one navigator; the public
 * entry points are startNavigation, stopNavigation, isNavigating, tick and renderNavigationBorder.
 */
public class PlayerNavigator {
    // 速度平滑
    private static class_243 smoothedVelocity = class_243.field_1353;
    /**
     * Weight of the newest desired velocity in the running average kept in smoothedVelocity: each
     * handleMovement call keeps 80% of the old value and adds 20% of the new one. From rest with a
     * desired speed of 0.15, the result goes 0.03, 0.054, 0.0732 over three calls.
     */
    private static final double SMOOTHING_FACTOR = 0.2;
    /**
     * Set from the search result in initiatePathfinding, so it is false while a retry countdown
     * runs; that also hides the border drawn by renderNavigationBorder.
     */
    private static boolean isNavigating = false;
    /**
     * Route positions in walking order, replaced as a whole by each search rather than edited in
     * place.
     */
    private static List<class_2338> path = new ArrayList<>();
    /**
     * Index into path of the waypoint currently steered toward; reset to 0 every time path is
     * replaced.
     */
    private static int currentPathIndex = 0;
    /**
     * Counts tick calls that get past the early returns and is never reset, so re-planning happens
     * whenever its running value is a multiple of 20, not 20 ticks after a start.
     */
    private static int tickCounter = 0;
    /**
     * Kept through retry countdowns so tick can re-plan toward it; stopNavigation clears it, and
     * because tick only re-plans while it is non-null, that also cancels a pending retry.
     */
    private static class_2338 lastTarget = null;
    /**
     * Retries already scheduled for the current target; scheduleRetry compares it with
     * MAX_RETRY_ATTEMPTS.
     */
    private static int retryAttempts = 0;
    /**
     * Ticks left before a scheduled retry; while it is above zero, tick does nothing else.
     */
    private static int retryTimer = 0;
    /**
     * Ticks before another jump is allowed; performJump sets it and tick lowers it by one on each
     * tick that reaches the movement stage.
     */
    private static int jumpCooldown = 0;
    private static double originalStepHeight = 0.6;
    /**
     * Last direction tryDetour moved along, tried first on the next detour. Nothing clears it, not
     * even stopNavigation, so it carries over into later navigations.
     */
    private static class_243 lastSuccessfulDetour = null;

    // 配置参数
    private static final int MAX_ITERATIONS = 5000;
    /**
     * With 3, attempts 1 to 3 are scheduled and the failure after the third retry stops
     * navigation.
     */
    private static final int MAX_RETRY_ATTEMPTS = 3;
    /**
     * Delay in ticks between a failed search and its retry.
     */
    private static final int RETRY_DELAY_TICKS = 20;
    private static final int BORDER_COLOR = 0x6600AAFF;
    /**
     * Thickness of each of the four rectangles drawn by renderNavigationBorder.
     */
    private static final int BORDER_SIZE = 5;
    private static final int JUMP_COOLDOWN_TICKS = 5;
    /**
     * Number of positions ahead that checkAndHandleJump scans for something to jump over.
     */
    private static final int JUMP_CHECK_DISTANCE = 2;
    /**
     * Per-tick speed before getTerrainModifier scales it; the target value that the smoothing
     * average approaches.
     */
    private static final double BASE_MOVE_SPEED = 0.15;
    /**
     * Largest drop accepted by canStepDown, checkFallNeighbors, isValidFallPosition and
     * getMoveCost alike.
     */
    private static final int MAX_FALL_DISTANCE = 3;

    // 路径节点
    private static class Node implements Comparable<Node> {
        final class_2338 pos;
        /**
         * Sum of getMoveCost values along the parent chain from the start.
         */
        final double gCost;
        /**
         * diagonalHeuristic estimate from pos to the goal.
         */
        final double hCost;
        final Node parent;
        
        Node(class_2338 pos, double gCost, double hCost, Node parent) {
            this.pos = pos;
            this.gCost = gCost;
            this.hCost = hCost;
            this.parent = parent;
        }
        
        double fCost() { return gCost + hCost; }
        
        @Override
        public int compareTo(Node other) {
            return Double.compare(this.fCost(), other.fCost());
        }
    }

    // 公共接口
    public static void startNavigation(class_2338 target) {
        // Without a player nothing changes, including lastTarget and the retry state.
        class_746 player = getPlayer();
        if (player == null) return;
        
        applyNavigationEffects(player);
        lastTarget = target;
        // Only startNavigation resets the retry budget and a pending retry countdown, so re-plans
        // triggered during navigation share the same three attempts.
        retryAttempts = 0;
        retryTimer = 0;
        
        initiatePathfinding(player, target);
    }

    /**
     * Leaves retryAttempts, retryTimer, jumpCooldown, tickCounter, smoothedVelocity and
     * lastSuccessfulDetour as they are; a running retry countdown still elapses but ends without
     * re-planning because lastTarget is null.
     */
    public static void stopNavigation() {
        class_746 player = getPlayer();
        if (player != null) {
            removeNavigationEffects(player);
        }
        isNavigating = false;
        path.clear();
        currentPathIndex = 0;
        lastTarget = null;
    }

    public static boolean isNavigating() {
        return isNavigating;
    }

    /**
     * Must be called once per game tick. The order of stages matters: a retry countdown pre-empts
     * everything, then periodic re-planning, the jump cooldown, waypoint arrival and finally
     * steering.
     */
    public static void tick() {
        // A retry fires on the call that brings the counter to zero: with RETRY_DELAY_TICKS of 20,
        // the re-plan runs on the twentieth call, and that call still returns without moving the
        // player.
        if (retryTimer > 0) {
            retryTimer--;
            if (retryTimer == 0 && lastTarget != null) {
                class_746 player = getPlayer();
                if (player != null) {
                    initiatePathfinding(player, lastTarget);
                }
            }
            return;
        }

        if (!isNavigating || path.isEmpty()) return;

        class_746 player = getPlayer();
        if (player == null) {
            stopNavigation();
            return;
        }

        // 定期重新计算路径
        if (tickCounter++ % 20 == 0 && lastTarget != null) {
            // Calls findPath directly, so a failure here keeps the current path and never
            // schedules a retry; a success restarts following at index 0.
            List<class_2338> newPath = findPath(player.method_24515(), lastTarget);
            if (!newPath.isEmpty()) {
                path = newPath;
                currentPathIndex = 0;
            }
        }

        // 更新跳跃冷却
        if (jumpCooldown > 0) {
            jumpCooldown--;
        }

        // 获取当前目标位置
        class_2338 next = path.get(currentPathIndex);
        // Aims at the middle of the waypoint block on the method_10263 and method_10260 axes
        // (+0.5) and at its base height on method_10264.
        class_243 targetPos = new class_243(
            next.method_10263() + 0.5,
            next.method_10264(),
            next.method_10260() + 0.5
        );

        // 到达检测
        double distance = player.method_19538().method_1022(targetPos);
        // The last waypoint uses an arrival radius of 1.0 and earlier ones 0.5; the distance is
        // measured in all three axes, so a height gap also counts.
        boolean isFinal = currentPathIndex == path.size() - 1;
        
        if (isFinal) {
            if (distance < 1.0) { // 最终目标的到达半径
                stopNavigation();
                player.method_43496(class_2561.method_43471("message.mc_bds.arrived"));
                return;
            }
        } else if (distance < 0.5) { // 中间路径点的到达半径
            if (currentPathIndex < path.size() - 1) {
                // Before advancing, the corridor from the player's block to the reached waypoint
                // must pass hasClearPath with tolerance 1; otherwise initiatePathfinding re-plans,
                // which can announce a new route, schedule a retry or stop.
                if (!hasClearPath(player.method_24515(), next, 1)) {
                    initiatePathfinding(player, lastTarget);
                    return;
                }
            }
            // Advancing returns at once, so steering toward the new waypoint begins on the next
            // tick.
            currentPathIndex++;
            return;
        }

        // 移动控制
        handleMovement(player, targetPos);
    }

    // 效果管理
    private static void applyNavigationEffects(class_746 player) {
        player.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 1, false, false, false));
        if (player.method_5996(class_5134.field_47761) != null) {
            // The value read here is what removeNavigationEffects restores. If the attribute is
            // absent, or a navigation or retry is already under way (lastTarget set, step height
            // already raised), the previously stored value (0.6 at first) is kept.
            if (lastTarget == null) {
                originalStepHeight = player.method_45325(class_5134.field_47761);
            }
            // While navigating, method_6192 sets the attribute to 1.0; removeNavigationEffects
            // writes originalStepHeight back.
            player.method_5996(class_5134.field_47761).method_6192(1.0);
        }
    }

    private static void removeNavigationEffects(class_746 player) {
        // Runs on every stopNavigation that has a player, even when no navigation was active, so
        // the attribute is rewritten with whatever originalStepHeight holds.
        player.method_6016(class_1294.field_5904);
        if (player.method_5996(class_5134.field_47761) != null) {
            player.method_5996(class_5134.field_47761).method_6192(originalStepHeight);
        }
    }

    // 路径查找系统
    private static List<class_2338> findPath(class_2338 start, class_2338 end) {
        // 第一阶段：标准 A* 搜索
        List<class_2338> path = findPathAStar(start, end);
        // Stages run in order: A* first; the two-leg search only when start.method_10262(end)
        // exceeds 100; the straight walk last, and that can still return an empty list.
        if (!path.isEmpty()) return path;

        // 第二阶段：分块路径搜索
        if (start.method_10262(end) > 100) {
            path = findPathChunked(start, end);
            if (!path.isEmpty()) return path;
        }

        // 第三阶段：直线方向近似
        return findPathStraightApproximation(start, end);
    }

    // A*算法实现
    private static List<class_2338> findPathAStar(class_2338 start, class_2338 end) {
        // Best-first search ordered by gCost plus diagonalHeuristic. gCosts holds the cheapest
        // known cost per position, and a neighbour is queued only when a new cost beats that
        // entry, so an older, dearer Node for the same position may remain in openSet and be
        // polled later.
        PriorityQueue<Node> openSet = new PriorityQueue<>();
        Map<class_2338, Double> gCosts = new HashMap<>();
        Set<class_2338> closedSet = new HashSet<>();
        
        openSet.add(new Node(start, 0, diagonalHeuristic(start, end), null));
        gCosts.put(start, 0.0);

        int iterations = 0;
        // iterations counts polls; after MAX_ITERATIONS the search gives up even if openSet still
        // holds nodes.
        while (!openSet.isEmpty() && iterations++ < MAX_ITERATIONS) {
            Node current = openSet.poll();
            
            // 终点检测
            if (current.pos.method_10262(end) <= 2.0) {
                return reconstructPath(current);
            }

            // Stale Nodes are not skipped when polled, so a position already closed can be
            // expanded again, but its closed neighbours are still filtered out.
            closedSet.add(current.pos);

            for (class_2338 neighbor : getFullNeighbors(current.pos, end)) {
                if (closedSet.contains(neighbor)) continue;

                double moveCost = getMoveCost(current.pos, neighbor);
                // getMoveCost signals an impossible move with Double.MAX_VALUE, which is
                // compared exactly here.
                if (moveCost == Double.MAX_VALUE) continue;

                double tentativeGCost = current.gCost + moveCost;
                double existingGCost = gCosts.getOrDefault(neighbor, Double.MAX_VALUE);

                // Strict comparison means an equal-cost route found later never replaces the first
                // one, which also drops repeated entries from getFullNeighbors.
                if (tentativeGCost < existingGCost) {
                    gCosts.put(neighbor, tentativeGCost);
                    openSet.add(new Node(neighbor, tentativeGCost, diagonalHeuristic(neighbor, end), current));
                }
            }
        }

        return Collections.emptyList();
    }

    // 邻居获取
    private static List<class_2338> getFullNeighbors(class_2338 pos, class_2338 target) {
        // Gathers candidates from several generators in turn. Only addTargetBiasedNeighbors checks
        // for duplicates, so the list can repeat a position; findPathAStar absorbs that because a
        // repeat has the same cost and fails the strict comparison.
        List<class_2338> neighbors = new ArrayList<>();
        class_1937 world = getWorld();

        // 基础方向
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 neighbor = pos.method_10093(dir);
            if (isWalkablePosition(world, neighbor)) {
                neighbors.add(neighbor);
            }
        }

        // 垂直方向
        checkVerticalNeighbors(world, pos, neighbors);

        // 对角线方向
        checkDiagonalNeighbors(world, pos, neighbors);

        // 高级移动模式
        checkJumpNeighbors(world, pos, neighbors);
        checkFallNeighbors(world, pos, neighbors);

        // 目标方向偏好
        addTargetBiasedNeighbors(pos, target, neighbors);

        return neighbors;
    }

    private static void checkVerticalNeighbors(class_1937 world, class_2338 pos, List<class_2338> neighbors) {
        // The upward candidate needs only isWalkablePosition; the downward one goes through
        // canStepDown, which also bounds the drop.
        class_2338 up = pos.method_10084();
        if (isWalkablePosition(world, up)) {
            neighbors.add(up);
        }

        class_2338 down = pos.method_10074();
        if (canStepDown(world, pos, down)) {
            neighbors.add(down);
        }
    }

    private static void checkDiagonalNeighbors(class_1937 world, class_2338 pos, List<class_2338> neighbors) {
        // Each candidate pairs a field_11062 direction with one level up or down; for the lower
        // one canStepDown measures a drop of 1 from pos.
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            // 上斜方向
            class_2338 diagonal = pos.method_10093(dir).method_10084();
            if (isWalkablePosition(world, diagonal)) {
                neighbors.add(diagonal);
            }

            // 下斜方向
            diagonal = pos.method_10093(dir).method_10074();
            if (canStepDown(world, pos, diagonal)) {
                neighbors.add(diagonal);
            }
        }
    }

    private static void checkJumpNeighbors(class_1937 world, class_2338 pos, List<class_2338> neighbors) {
        // Candidates 1 and 2 straight above pos; for the 2-high case isValidJumpPosition also
        // needs the position between to satisfy method_26215.
        for (int dy = 1; dy <= 2; dy++) { // 最多检查2格高度
            class_2338 jumpPos = pos.method_10086(dy);
            if (isValidJumpPosition(world, pos, jumpPos)) {
                neighbors.add(jumpPos);
            }
        }
    }

    private static void checkFallNeighbors(class_1937 world, class_2338 pos, List<class_2338> neighbors) {
        // Candidates 1 to 3 straight below pos, each kept only if no position passed through
        // satisfies method_26212.
        for (int dy = 1; dy <= MAX_FALL_DISTANCE; dy++) { // 最多下落3格
            class_2338 fallPos = pos.method_10087(dy);
            if (isValidFallPosition(world, pos, fallPos)) {
                neighbors.add(fallPos);
            }
        }
    }

    private static void addTargetBiasedNeighbors(class_2338 pos, class_2338 target, List<class_2338> neighbors) {
        // The direction comes from the signs of the method_10263 and method_10260 differences
        // toward target, with no vertical part; when method_50026 yields null for those signs,
        // nothing is added.
        class_2350 primaryDir = class_2350.method_50026(
            Integer.signum(target.method_10263() - pos.method_10263()),
            0,
            Integer.signum(target.method_10260() - pos.method_10260())
        );

        if (primaryDir != null) {
            class_2338 biased = pos.method_10093(primaryDir);
            class_1937 world = getWorld();
            // These three positions pass the same isWalkablePosition test as every other
            // neighbour, so a step toward the target never enters a block.
            if (isWalkablePosition(world, biased) && !neighbors.contains(biased)) {
                neighbors.add(biased);
            }

            // 添加上下备选
            class_2338 diagUp = biased.method_10084();
            if (isWalkablePosition(world, diagUp) && !neighbors.contains(diagUp)) {
                neighbors.add(diagUp);
            }

            class_2338 diagDown = biased.method_10074();
            if (isWalkablePosition(world, diagDown) && !neighbors.contains(diagDown)) {
                neighbors.add(diagDown);
            }
        }
    }

    // 可行走性检测
    private static boolean isWalkablePosition(class_1937 world, class_2338 pos) {
        // method_31607 is an inclusive lower bound and method_31600 an exclusive upper one;
        // positions outside are never walkable.
        if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) {
            return false;
        }
        class_2680 state = world.method_8320(pos);
        class_2680 below = world.method_8320(pos.method_10074());

        // 空间检测
        boolean isPassable = state.method_26215() ||
                            state.method_26227().method_15772() == class_3612.field_15910 ||
                            state.method_26204() instanceof class_2399; // 梯子特殊处理

        // 地面稳定性检查
        boolean hasSupport = below.method_26212(world, pos.method_10074()) ||
                            state.method_26204() instanceof class_2399;

        return isPassable && hasSupport;
    }

    private static boolean canStepDown(class_1937 world, class_2338 from, class_2338 to) {
        // Accepts drops from 0 to MAX_FALL_DISTANCE; a target higher than from gives a negative
        // dropHeight and is rejected.
        if (!isWalkablePosition(world, to)) return false;
        
        // 检查下落高度
        int dropHeight = from.method_10264() - to.method_10264();
        return dropHeight >= 0 && dropHeight <= MAX_FALL_DISTANCE;
    }

    private static boolean isValidJumpPosition(class_1937 world, class_2338 from, class_2338 to) {
        if (!isWalkablePosition(world, to)) return false;
        
        // 检查跳跃高度
        int dy = to.method_10264() - from.method_10264();
        // Only rises of 1 or 2 pass; for 2 the loop checks the single position one above from, for
        // 1 it checks nothing.
        if (dy <= 0 || dy > 2) return false;

        // 确保跳跃路径清晰
        for (int i = 1; i < dy; i++) {
            if (!world.method_8320(from.method_10086(i)).method_26215()) {
                return false;
            }
        }

        return true;
    }

    private static boolean isValidFallPosition(class_1937 world, class_2338 from, class_2338 to) {
        if (!isWalkablePosition(world, to)) return false;
        
        // 检查下落高度
        int dy = from.method_10264() - to.method_10264();
        if (dy <= 0 || dy > MAX_FALL_DISTANCE) return false;

        // 检查下落路径
        for (int i = 1; i < dy; i++) {
            if (world.method_8320(from.method_10087(i)).method_26212(world, from.method_10087(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * The first matching case decides: rising, falling, a move changing both method_10263 and
     * method_10260, then the block at to. Examples: dy 2 gives 1 + 2 × 1.5 = 4.0, dy -3 gives 1 +
     * 3 × 0.3 = 1.9, and a level straight move into field_15910 fluid gives 3.0. Block checks
     * apply only to level, non-diagonal moves.
     */
    private static double getMoveCost(class_2338 from, class_2338 to) {
        class_1937 world = getWorld();
        int dx = Math.abs(to.method_10263() - from.method_10263());
        int dy = to.method_10264() - from.method_10264();
        int dz = Math.abs(to.method_10260() - from.method_10260());

        // 垂直移动成本
        if (dy > 0) { // 跳跃
            if (dy > 2) return Double.MAX_VALUE;
            return 1.0 + (dy * 1.5); // 垂直移动的惩罚
        } else if (dy < 0) { // 下落
            if (Math.abs(dy) > MAX_FALL_DISTANCE) return Double.MAX_VALUE;
            return 1.0 + (Math.abs(dy) * 0.3); // 下落危险惩罚
        }

        // 平面移动成本
        if (dx > 0 && dz > 0) { // 对角线移动
            return 1.4; // sqrt(2)
        }

        // 地形成本计算
        class_2680 state = world.method_8320(to);
        // This first block check marks the move impossible; the rest rank entries from 0.7 to 5.0
        // against the default 1.0.
        if (state.method_26227().method_15772().method_15780(class_3612.field_15908)) return Double.MAX_VALUE; // 岩浆
        if (state.method_26227().method_15772() == class_3612.field_15910) return 3.0; // 水
        if (state.method_26204() instanceof class_2399) return 0.7; // 梯子
        if (state.method_26204() instanceof class_2560) return 5.0;
        if (state.method_26204() instanceof class_2492) return 2.0;
        if (state.method_26204() instanceof class_2386) return 0.8;

        return 1.0;
    }

    // 移动控制
    private static boolean checkAndHandleJump(class_746 player, class_243 direction) {
        // Needs method_24828 true and no cooldown. It scans positions 1 and 2 ahead along
        // direction, rounding each axis: direction (0.6, 0, 0.8) gives offsets (1,0,1) and
        // (1,0,2). The first blocking position that canJumpOverObstacle accepts triggers a jump;
        // failing that, a gap directly ahead does.
        if (!player.method_24828() || jumpCooldown > 0) return false;

        class_1937 world = player.method_37908();
        class_2338 playerPos = player.method_24515();

        // 检查前方障碍
        for (int i = 1; i <= JUMP_CHECK_DISTANCE; i++) {
            class_2338 checkPos = playerPos.method_10069(
                (int)Math.round(direction.field_1352 * i),
                0,
                (int)Math.round(direction.field_1350 * i)
            );

            if (world.method_8320(checkPos).method_26212(world, checkPos)) {
                if (canJumpOverObstacle(world, playerPos, checkPos)) {
                    performJump(player, direction);
                    return true;
                }
            }
        }

        // 检查是否需要跳过坑
        class_2338 frontPos = playerPos.method_10069(
            (int)Math.round(direction.field_1352),
            0,
            (int)Math.round(direction.field_1350)
        );

        if (isGapAhead(world, frontPos)) {
            performJump(player, direction);
            return true;
        }

        return false;
    }

    private static void performJump(class_746 player, class_243 direction) {
        // Replaces the whole velocity, horizontal parts as direction times 0.35 and the vertical
        // part 0.42, then calls method_6043; the cooldown that follows blocks another jump for
        // JUMP_COOLDOWN_TICKS ticks.
        player.method_18800(
            direction.field_1352 * 0.35,
            0.42F,
            direction.field_1350 * 0.35
        );
        player.method_6043();
        jumpCooldown = JUMP_COOLDOWN_TICKS;
    }

    private static boolean canJumpOverObstacle(class_1937 world, class_2338 playerPos, class_2338 obstaclePos) {
        // 检查障碍物高度
        int height = 0;
        // height counts method_26212 blocks stacked on the obstacle, stopping at 2. Only a lone
        // block (height 0) can be jumped over.
        while (height < 2 && world.method_8320(obstaclePos.method_10086(height + 1)).method_26212(world, obstaclePos.method_10086(height + 1))) {
            height++;
        }

        if (height > 0) return false;

        // 检查落点
        class_2350 dir = class_2350.method_50026(
            Integer.signum(obstaclePos.method_10263() - playerPos.method_10263()),
            0,
            Integer.signum(obstaclePos.method_10260() - playerPos.method_10260())
        );
        
        if (dir == null) return false;
        class_2338 landingPos = obstaclePos.method_10093(dir);
        return isWalkablePosition(world, landingPos);
    }

    private static boolean isGapAhead(class_1937 world, class_2338 pos) {
        // Counts as a gap only when the front position and the one under it satisfy method_26215
        // and the position two under satisfies method_26212, so a deeper drop with nothing at that
        // depth does not trigger a jump.
        return world.method_8320(pos).method_26215() && // 前方空气
               world.method_8320(pos.method_10074()).method_26215() && // 脚下空气
               world.method_8320(pos.method_10087(2)).method_26212(world, pos.method_10087(2)); // 2格下有支撑
    }

    // 避障系统
    private static boolean hasDirectObstacle(class_746 player, class_243 target) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_19538().method_1031(0, player.method_18381(player.method_18376()), 0);
        class_243 end = target.method_1031(0, 0.5, 0);
        
        class_3965 hit = world.method_17742(new class_3959(
            start, end,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        ));
        
        return hit.method_17783() == class_239.class_240.field_1332 &&
               !hit.method_17777().equals(new class_2338(
                   (int)Math.floor(target.field_1352),
                   (int)Math.floor(target.field_1351),
                   (int)Math.floor(target.field_1350)
               ));
    }

    private static void tryFindDetour(class_746 player, class_243 originalDir) {
        class_1937 world = player.method_37908();
        
        // 尝试侧向移动
        class_243 perpendicular = new class_243(-originalDir.field_1350, 0, originalDir.field_1352).method_1029();
        
        // 检查左右两侧
        for (int i = 1; i <= 2; i++) {
            // 检查左侧
            class_2338 leftPos = player.method_24515().method_10069(
                (int)(-perpendicular.field_1352 * i),
                0,
                (int)(-perpendicular.field_1350 * i)
            );
            if (isValidDetourPosition(world, leftPos)) {
                player.method_18800(
                    -perpendicular.field_1352 * 0.2,
                    player.method_18798().field_1351,
                    -perpendicular.field_1350 * 0.2
                );
                return;
            }

            // 检查右侧
            class_2338 rightPos = player.method_24515().method_10069(
                (int)(perpendicular.field_1352 * i),
                0,
                (int)(perpendicular.field_1350 * i)
            );
            if (isValidDetourPosition(world, rightPos)) {
                player.method_18800(
                    perpendicular.field_1352 * 0.2,
                    player.method_18798().field_1351,
                    perpendicular.field_1350 * 0.2
                );
                return;
            }
        }

        // 无可行绕行，停止导航
        stopNavigation();
        player.method_43496(class_2561.method_43471("message.mc_bds.path_blocked"));
    }

    private static boolean isValidDetourPosition(class_1937 world, class_2338 pos) {
        // Adds a method_26212 test on the position below, which isWalkablePosition waives for a
        // class_2399.
        return isWalkablePosition(world, pos) &&
               world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    // 地形感知移动
    private static double getTerrainModifier(class_746 player) {
        // The first match wins, read at the player's own block: class_2492 gives 0.5, class_2386
        // 1.5, method_5771 0.3 and field_15910 fluid 0.8. With BASE_MOVE_SPEED 0.15 those speeds
        // become 0.075, 0.225, 0.045 and 0.12.
        class_2338 pos = player.method_24515();
        class_2680 state = player.method_37908().method_8320(pos);
        
        // 特殊方块处理
        if (state.method_26204() instanceof class_2492) return 0.5;
        if (state.method_26204() instanceof class_2386) return 1.5;
        if (player.method_5771()) return 0.3;
        if (state.method_26227().method_15772() == class_3612.field_15910) return 0.8; // 水中行走
        
        return 1.0;
    }

    // 辅助方法
    private static List<class_2338> reconstructPath(Node endNode) {
        // Follows parent links from the goal Node to the root, prepending each, so the list runs
        // start-first and includes the root's position.
        LinkedList<class_2338> path = new LinkedList<>();
        Node current = endNode;
        while (current != null) {
            path.addFirst(current.pos);
            current = current.parent;
        }
        return path;
    }

    /**
     * Sums the three axis differences and subtracts (3 - √3) times the smallest. Example: a
     * (0,0,0) and b (3,1,2) give 6 - 1.268 = 4.732.
     */
    private static double diagonalHeuristic(class_2338 a, class_2338 b) {
        int dx = Math.abs(a.method_10263() - b.method_10263());
        int dy = Math.abs(a.method_10264() - b.method_10264());
        int dz = Math.abs(a.method_10260() - b.method_10260());
        return dx + dy + dz + (Math.sqrt(3) - 3) * Math.min(dx, Math.min(dy, dz));
    }

    // 分块路径查找
    private static List<class_2338> findPathChunked(class_2338 start, class_2338 end) {
        // Runs two independent A* searches, start to an intermediate point and that point to end,
        // each capped at MAX_ITERATIONS; both must succeed. The legs are joined as they are and
        // passed through smoothPath.
        List<class_2338> path = new ArrayList<>();
        class_2338 intermediate = findIntermediatePoint(start, end);
        if (intermediate != null) {
            List<class_2338> firstLeg = findPathAStar(start, intermediate);
            List<class_2338> secondLeg = findPathAStar(intermediate, end);
            if (!firstLeg.isEmpty() && !secondLeg.isEmpty()) {
                path.addAll(firstLeg);
                path.addAll(secondLeg);
                return smoothPath(path);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Tries the one-third point, then the two-thirds point, at start's height, scanning from 5
     * below to 5 above for the first walkable position. Integer division truncates toward zero: dx
     * 30 and dz -10 give offsets (10, -3) then (20, -6). Returns null when neither has one, and
     * findPathChunked then returns empty.
     */
    private static class_2338 findIntermediatePoint(class_2338 start, class_2338 end) {
        class_1937 world = getWorld();
        int dx = end.method_10263() - start.method_10263();
        int dz = end.method_10260() - start.method_10260();
        
        // 尝试在起点和终点之间找到可行中间点
        for (int i = 1; i <= 2; i++) {
            class_2338 candidate = new class_2338(
                start.method_10263() + (dx * i / 3),
                start.method_10264(),
                start.method_10260() + (dz * i / 3)
            );
            
            // 检查候选点是否可用
            for (int yOffset = -5; yOffset <= 5; yOffset++) {
                class_2338 adjusted = candidate.method_10086(yOffset);
                if (isWalkablePosition(world, adjusted)) {
                    return adjusted;
                }
            }
        }
        return null;
    }

    private static List<class_2338> smoothPath(List<class_2338> path) {
        // Lists under 3 entries come back unchanged; otherwise the first and last entries are
        // always kept.
        if (path.size() < 3) return path;
        
        List<class_2338> smoothed = new ArrayList<>();
        class_1937 world = getWorld();
        smoothed.add(path.get(0));
        
        for (int i = 1; i < path.size() - 1; i++) {
            class_2338 prev = smoothed.get(smoothed.size() - 1);
            class_2338 current = path.get(i);
            class_2338 next = path.get(i + 1);
            
            // A middle entry is dropped only when it, the last kept entry and the following entry
            // share method_10264 and every sample from the kept entry to the following one passes
            // isWalkablePosition. Because prev is the last kept entry, a run of drops is tested
            // across its whole span. Samples cast with (int): (0,64,0) to (2,64,1) samples
            // (1,64,0) then (2,64,1).
            if (current.method_10264() == prev.method_10264() &&
                current.method_10264() == next.method_10264()) {
                boolean canSkip = true;
                int steps = Math.max(
                    Math.abs(next.method_10263() - prev.method_10263()),
                    Math.abs(next.method_10260() - prev.method_10260())
                );
                
                for (int j = 1; j <= steps; j++) {
                    double t = j / (double) steps;
                    class_2338 between = new class_2338(
                        (int)(prev.method_10263() + (next.method_10263() - prev.method_10263()) * t),
                        (int)(prev.method_10264() + (next.method_10264() - prev.method_10264()) * t),
                        (int)(prev.method_10260() + (next.method_10260() - prev.method_10260()) * t)
                    );
                    
                    if (!isWalkablePosition(world, between)) {
                        canSkip = false;
                        break;
                    }
                }
                
                if (!canSkip) {
                    smoothed.add(current);
                }
            } else {
                smoothed.add(current);
            }
        }
        
        smoothed.add(path.get(path.size() - 1));
        return smoothed;
    }

    private static boolean hasDirectPath(class_2338 start, class_2338 end, class_1937 world) {
        int steps = Math.max(
            Math.abs(end.method_10263() - start.method_10263()),
            Math.max(
                Math.abs(end.method_10264() - start.method_10264()),
                Math.abs(end.method_10260() - start.method_10260())
            )
        );
        
        for (int i = 1; i <= steps; i++) {
            class_2338 between = new class_2338(
                start.method_10263() + (end.method_10263() - start.method_10263()) * i / steps,
                start.method_10264() + (end.method_10264() - start.method_10264()) * i / steps,
                start.method_10260() + (end.method_10260() - start.method_10260()) * i / steps
            );
            
            if (!isWalkablePosition(world, between)) {
                return false;
            }
        }
        return true;
    }

    // 直线近似路径
    private static List<class_2338> findPathStraightApproximation(class_2338 start, class_2338 end) {
        // Returns empty when start is already within 9.0 by method_10262. Otherwise it walks one
        // position at a time toward end, adding up to 100 positions and stopping within 9.0 or
        // when findDetour returns null; start itself is not in the result.
        if (start.method_10262(end) <= 9.0) return Collections.emptyList();
        
        List<class_2338> path = new ArrayList<>();
        class_1937 world = getWorld();
        class_2338 current = start;
        
        while (current.method_10262(end) > 9.0 && path.size() < 100) {
            int dx = end.method_10263() - current.method_10263();
            int dy = end.method_10264() - current.method_10264();
            int dz = end.method_10260() - current.method_10260();
            
            if (dx == 0 && dy == 0 && dz == 0) break;
            
            class_2350 dir = class_2350.method_50026(
                Integer.signum(dx),
                Integer.signum(dy),
                Integer.signum(dz)
            );
            
            // When method_50026 gives no direction for the sign triple, one axis is chosen,
            // preferring method_10263, then method_10260, then method_10264.
            if (dir == null) {
                if (dx != 0) dir = dx > 0 ? class_2350.field_11034 : class_2350.field_11039;
                else if (dz != 0) dir = dz > 0 ? class_2350.field_11035 : class_2350.field_11043;
                else dir = dy > 0 ? class_2350.field_11036 : class_2350.field_11033;
            }
            
            class_2338 next = current.method_10093(dir);
            // A blocked step takes findDetour's choice instead, which can lead sideways or back,
            // so positions may repeat within the 100-step cap.
            if (!isWalkablePosition(world, next)) {
                next = findDetour(current, dir, world);
                if (next == null) break;
            }
            
            path.add(next);
            current = next;
        }
        return path.isEmpty() ? Collections.emptyList() : path;
    }

    private static class_2338 findDetour(class_2338 current, class_2350 originalDir, class_1937 world) {
        // 尝试寻找最近的可行绕行点
        class_2350[] detourDirections = {
            originalDir,
            originalDir.method_10170(), // 顺时针90度
            originalDir.method_10160(), // 逆时针90度
            originalDir.method_10153() // 180度
        };
        
        // The first candidate passing isWalkablePosition wins, in array order, then up, then down;
        // null when none pass.
        for (class_2350 dir : detourDirections) {
            class_2338 candidate = current.method_10093(dir);
            if (isWalkablePosition(world, candidate)) {
                return candidate;
            }
        }
        
        // 尝试寻找上方或下方的可行路径
        class_2338 up = current.method_10084();
        if (isWalkablePosition(world, up)) return up;
        
        class_2338 down = current.method_10074();
        if (isWalkablePosition(world, down)) return down;
        
        return null;
    }

    // 渲染导航边框
    public static void renderNavigationBorder(class_332 context) {
        // Draws four filled rectangles, top, bottom, left and right, each BORDER_SIZE thick across
        // the width and height read from method_22683; the corners are covered twice.
        if (!isNavigating) return;
        
        class_310 client = class_310.method_1551();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        
        // 绘制边框
        context.method_25294(0, 0, width, BORDER_SIZE, BORDER_COLOR);
        context.method_25294(0, height - BORDER_SIZE, width, height, BORDER_COLOR);
        context.method_25294(0, 0, BORDER_SIZE, height, BORDER_COLOR);
        context.method_25294(width - BORDER_SIZE, 0, width, height, BORDER_COLOR);
    }

    // 获取当前玩家与世界对象
    private static class_746 getPlayer() {
        // Reads field_1724 of class_310.method_1551(), which can be null; startNavigation and tick
        // check for that before use.
        return class_310.method_1551().field_1724;
    }

    private static class_1937 getWorld() {
        return class_310.method_1551().field_1687;
    }

    // 路径分析系统
    private static boolean isPathActuallyBlocked(class_2338 start, class_2338 target) {
        // Cheapest test first: an unwalkable target counts as blocked, a corridor passing
        // hasClearPath with tolerance 3 counts as open, and only then does a full A* search
        // decide.
        class_1937 world = getWorld();
        
        // 1. 基础可达性检查
        if (!isWalkablePosition(world, target)) return true;
        
        // 2. 直线路径检查（容错模式）
        if (hasClearPath(start, target, 3)) return false;
        
        // 3. A*搜索验证
        List<class_2338> testPath = findPathAStar(start, target);
        return testPath.isEmpty();
    }

    private static boolean hasClearPath(class_2338 start, class_2338 end, int tolerance) {
        class_1937 world = getWorld();
        // Samples steps positions along the straight line, steps being the largest axis
        // difference, with integer division so each sample lands on a block: (0,64,0) to (4,64,2)
        // visits (1,64,0), (2,64,1), (3,64,1), (4,64,2). More than tolerance failing samples means
        // false; equal start and end take no samples and return true.
        int steps = Math.max(
            Math.abs(end.method_10263() - start.method_10263()),
            Math.max(
                Math.abs(end.method_10264() - start.method_10264()),
                Math.abs(end.method_10260() - start.method_10260())
            )
        );
        
        int failCount = 0;
        for (int i = 1; i <= steps; i++) {
            class_2338 between = new class_2338(
                start.method_10263() + (end.method_10263() - start.method_10263()) * i / steps,
                start.method_10264() + (end.method_10264() - start.method_10264()) * i / steps,
                start.method_10260() + (end.method_10260() - start.method_10260()) * i / steps
            );
            
            if (!isAreaWalkable(world, between, 1, 1)) {
                failCount++;
                if (failCount > tolerance) return false;
            }
        }
        return true;
    }

    private static boolean isAreaWalkable(class_1937 world, class_2338 center, int horizontalExpand, int verticalExpand) {
        // Checks a box (2h+1) wide, v+1 tall from center upward, and (2h+1) deep; with 1 and 1
        // that is 18 positions, and any isSolidCollider hit fails the area.
        for (int x = -horizontalExpand; x <= horizontalExpand; x++) {
            for (int y = 0; y <= verticalExpand; y++) {
                for (int z = -horizontalExpand; z <= horizontalExpand; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    if (isSolidCollider(world, checkPos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static void initiatePathfinding(class_746 player, class_2338 target) {
        // Three outcomes: an unwalkable target stops navigation at once; a found path starts
        // following from index 0; an empty result tries findPathStraightApproximation when
        // isPathActuallyBlocked reports open, and otherwise hands over to scheduleRetry. It never
        // resets retryAttempts.
        class_2338 start = player.method_24515();

        // 调试输出
        System.out.println("Starting pathfinding from " + start + " to " + target);
        System.out.println("Start walkable: " + isWalkablePosition(getWorld(), start));
        System.out.println("Target walkable: " + isWalkablePosition(getWorld(), target));

        if (!isWalkablePosition(getWorld(), target)) {
            player.method_43496(class_2561.method_43471("message.mc_bds.target_unreachable"));
            stopNavigation();
            return;
        }

        // 执行路径查找
        path = findPath(start, target);
        currentPathIndex = 0;
        // path is replaced even when empty, so a failed re-plan from tick also halts following
        // until a retry succeeds.
        isNavigating = !path.isEmpty();

        if (isNavigating) {
            player.method_43496(class_2561.method_43471("message.mc_bds.nav_start"));
            System.out.println("Path found with " + path.size() + " points:");
            for (class_2338 pos : path) {
                System.out.println(pos + " - " + getWorld().method_8320(pos).method_26204());
            }
        } else {
            if (!isPathActuallyBlocked(start, target)) {
                path = findPathStraightApproximation(start, target);
                if (!path.isEmpty()) {
                    isNavigating = true;
                    player.method_43496(class_2561.method_43471("message.mc_bds.using_approx_path"));
                    return;
                }
            }
            scheduleRetry(player, target);
        }
    }

    private static void scheduleRetry(class_746 player, class_2338 target) {
        // With MAX_RETRY_ATTEMPTS 3, the first three failures each announce attempt n of 3 with
        // getBlockReason and start a 20-tick countdown; the next failure reports
        // analyzePathFailure and stops navigation.
        if (retryAttempts < MAX_RETRY_ATTEMPTS) {
            retryAttempts++;
            retryTimer = RETRY_DELAY_TICKS;
            String reason = getBlockReason(player.method_24515(), target);
            player.method_43496(class_2561.method_43469(
                "message.mc_bds.retry_scheduled_with_reason",
                retryAttempts, MAX_RETRY_ATTEMPTS, reason
            ));
        } else {
            String analysis = analyzePathFailure(player.method_24515(), target);
            player.method_43496(class_2561.method_43469(
                "message.mc_bds.path_blocked_with_reason",
                analysis
            ));
            stopNavigation();
        }
    }

    /**
     * Builds a multi-line text: walkability of start and target, then the midpoint's state, then a
     * height note when the method_10264 difference exceeds 10. The midpoint uses integer division,
     * so method_10263 values -3 and 4 give 0.
     */
    private static String analyzePathFailure(class_2338 start, class_2338 target) {
        StringBuilder analysis = new StringBuilder();
        class_1937 world = getWorld();

        // 检查基础条件
        analysis.append("Start: ").append(isWalkablePosition(world, start) ? "walkable" : "blocked");
        analysis.append(", Target: ").append(isWalkablePosition(world, target) ? "walkable" : "blocked");

        // 检查中间点
        class_2338 mid = new class_2338(
                (start.method_10263() + target.method_10263()) / 2,
                (start.method_10264() + target.method_10264()) / 2,
                (start.method_10260() + target.method_10260()) / 2
        );

        analysis.append("\nMidpoint: ");
        if (!isWalkablePosition(world, mid)) {
            analysis.append("blocked by ").append(world.method_8320(mid).method_26204());
        } else {
            analysis.append("clear");
        }

        // 检查高度差
        int heightDiff = target.method_10264() - start.method_10264();
        if (Math.abs(heightDiff) > 10) {
            analysis.append("\nLarge height difference: ").append(heightDiff).append(" blocks");
        }

        return analysis.toString();
    }

    private static void handleMovement(class_746 player, class_243 target) {
        // 计算理想方向（带平滑处理）
        class_243 desiredDirection = target.method_1020(player.method_19538()).method_1029();
        // BASE_MOVE_SPEED is scaled by getTerrainModifier.
        double speed = BASE_MOVE_SPEED * getTerrainModifier(player);
        
        // 应用速度平滑（指数移动平均）
        class_243 desiredVelocity = desiredDirection.method_1021(speed);
        smoothedVelocity = smoothedVelocity.method_1021(1 - SMOOTHING_FACTOR)
            .method_1019(desiredVelocity.method_1021(SMOOTHING_FACTOR));
        
        // 避障检测
        if (hasObstacle(player, target)) {
            tryDetour(player, desiredDirection);
            return;
        }
        
        // 跳跃系统
        if (player.method_24828() && jumpCooldown <= 0) {
            if (checkAndHandleJump(player, desiredDirection)) {
                return;
            }
        }
        
        // 应用平滑后的移动向量
        player.method_18800(
            smoothedVelocity.field_1352,
            player.method_18798().field_1351, // 保持Y轴速度
            smoothedVelocity.field_1350
        );
    }

    private static void tryDetour(class_746 player, class_243 originalDir) {
        class_1937 world = player.method_37908();
        
        // Reuses lastSuccessfulDetour first when its probe position still passes
        // isValidDetourPosition, before trying the four fresh directions.
        if (lastSuccessfulDetour != null) {
            class_2338 checkPos = player.method_24515().method_10069(
                (int)(lastSuccessfulDetour.field_1352 * 2),
                (int)lastSuccessfulDetour.field_1351,
                (int)(lastSuccessfulDetour.field_1350 * 2)
            );
            if (isValidDetourPosition(world, checkPos)) {
                player.method_18800(
                    lastSuccessfulDetour.field_1352 * 0.25,
                    lastSuccessfulDetour.field_1351 * 0.25,
                    lastSuccessfulDetour.field_1350 * 0.25
                );
                return;
            }
        }
        
        // 多方向检测（左、右、上、下）
        class_243[] detourDirections = {
            new class_243(-originalDir.field_1350, 0, originalDir.field_1352).method_1029(), // 左
            new class_243(originalDir.field_1350, 0, -originalDir.field_1352).method_1029(),  // 右
            originalDir.method_1031(0, 0.5, 0).method_1029(),                               // 上
            originalDir.method_1031(0, -0.3, 0).method_1029()                              // 下
        };
        
        for (class_243 dir : detourDirections) {
            // Probes truncate dir times 2 on the horizontal axes, so a component of 0.4 gives 0
            // and 0.6 gives 1; the vertical offset is truncated unscaled.
            class_2338 checkPos = player.method_24515().method_10069(
                (int)(dir.field_1352 * 2),
                (int)dir.field_1351,
                (int)(dir.field_1350 * 2)
            );
            if (isValidDetourPosition(world, checkPos)) {
                lastSuccessfulDetour = dir;
                // A success replaces the whole velocity, vertical part included, with dir times
                // 0.25; if no candidate passes, navigation stops with the path_blocked message.
                player.method_18800(
                    dir.field_1352 * 0.25,
                    dir.field_1351 * 0.25,
                    dir.field_1350 * 0.25
                );
                return;
            }
        }
        
        stopNavigation();
        player.method_43496(class_2561.method_43471("message.mc_bds.path_blocked"));
    }

    private static boolean isSolidCollider(class_1937 world, class_2338 pos) {
        // Positions outside the method_31607 to method_31600 range count as not solid. Inside it,
        // a method_26212 block counts unless it is one of the four excluded classes.
        if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) {
            return false;
        }
        class_2680 state = world.method_8320(pos);
        return state.method_26212(world, pos) && 
               !(state.method_26204() instanceof class_2354) &&
               !(state.method_26204() instanceof class_2544) &&
               !(state.method_26204() instanceof class_2399) && // 梯子
               !(state.method_26204() instanceof class_2478);
    }

    private static String getBlockReason(class_2338 start, class_2338 target) {
        class_1937 world = getWorld();
        class_746 player = getPlayer();
        
        // Casts between the block centres one level above start and target, passing the player as
        // the context entity.
        class_3959 context = new class_3959(
            new class_243(start.method_10263() + 0.5, start.method_10264() + 1, start.method_10260() + 0.5),
            new class_243(target.method_10263() + 0.5, target.method_10264() + 1, target.method_10260() + 0.5),
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        );
        
        class_3965 hit = world.method_17742(context);
        // A field_1332 result names the hit block and its position; any other result gives the
        // fallback text.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 blockPos = hit.method_17777();
            return "blocked by " + world.method_8320(blockPos).method_26204().method_9518().getString() + 
                   " at " + blockPos;
        }
        
        return "unknown reason (possible algorithm limitation)";
    }

    private static boolean hasObstacle(class_746 player, class_243 target) {
        class_1937 world = player.method_37908();
        // Casts from the player's position raised by method_18381 to the target raised 0.5.
        class_243 start = player.method_19538().method_1031(0, player.method_18381(player.method_18376()), 0);
        
        class_3959 context = new class_3959(
            start,
            target.method_1031(0, 0.5, 0), // 调整目标点高度
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        );
        
        class_3965 hit = world.method_17742(context);
        // A hit counts only if its block differs from the floored target: target (10.5, 64, 3.5)
        // floors to (10, 64, 3), so hitting that block returns false, as does a clear ray.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 hitPos = hit.method_17777();
            class_2338 targetPos = new class_2338(
                (int)Math.floor(target.field_1352),
                (int)Math.floor(target.field_1351),
                (int)Math.floor(target.field_1350)
            );
            return !hitPos.equals(targetPos);
        }
        return false;
    }
}
